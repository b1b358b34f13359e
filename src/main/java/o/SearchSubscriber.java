/*
 * On each subscription, builds a native search query from the stored options and text, creates a
 * fresh native searcher, and starts searching the document. Results reach the Flowable emitter
 * through a SearchResultCallback. That callback also holds the searcher and the preview flag.
 * Because nothing is reused, subscribing twice runs two independent searches.
 */
package o;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.internal.jni.NativeCompareOptionsFlags;
import com.pspdfkit.internal.jni.NativeDocumentSearcher;
import com.pspdfkit.internal.jni.NativeDocumentSearcherQuery;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.EnumSet;

public final class SearchSubscriber
implements FlowableOnSubscribe<Object> {
    private TextSearch search;
    private SearchOptions info;
    private String text;

    @Override
    public final void subscribe(FlowableEmitter<Object> emitter) {
        SearchOptions options = this.info;
        String searchText = this.text;
        EnumSet<NativeCompareOptionsFlags> compareOptions = com.pspdfkit.internal.eg.a(options.options);
        // Previews are requested only when snippetLength is positive; the same length also goes
        // into the Range built at the end of the query.
        boolean generatePreviews = options.snippetLength > 0;
        boolean includeAnnotations = options.active;
        boolean featureEnabled = com.pspdfkit.internal.uf.j().b(this.search.configuration);
        int maxResults = options.resultLimit;
        boolean exactMatch = options.highlight;
        // true ^ exactMatch passes the negation of options.highlight, so highlight true sends
        // false. The argument after it is always false.
        NativeDocumentSearcherQuery query = new NativeDocumentSearcherQuery(searchText, compareOptions, generatePreviews, includeAnnotations, featureEnabled, maxResults, true ^ exactMatch, false, com.pspdfkit.internal.jq.a(options.ranges), new Range(20, options.snippetLength));
        NativeDocumentSearcher searcher = NativeDocumentSearcher.create();
        // The callback is handed the searcher, so it can refer to the searcher after this method
        // returns.
        searcher.searchDocument(this.search.document.i(), query, new SearchResultCallback(this.search, emitter, searcher, generatePreviews));
    }

    public SearchSubscriber(TextSearch search, SearchOptions info, String text) {
        this.search = search;
        this.info = info;
        this.text = text;
    }
}
