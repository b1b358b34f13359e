package o;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.internal.jni.NativeCompareOptionsFlags;
import com.pspdfkit.internal.jni.NativeDocumentSearcher;
import com.pspdfkit.internal.jni.NativeDocumentSearcherQuery;

import java.util.EnumSet;

public final class SearchSubscriber
implements SearchSource {
    private TextSearch search;
    private SearchOptions info;
    private String text;

    @Override
    public final void subscribe(ResultEmitter emitter) {
        SearchOptions options = this.info;
        String searchText = this.text;
        EnumSet<NativeCompareOptionsFlags> compareOptions = com.pspdfkit.internal.eg.a(options.compareOptions);
        // Previews are produced only for a positive previewLength; zero or a negative value turns
        // them off.
        boolean generatePreviews = options.previewLength > 0;
        boolean includeAnnotations = options.includeAnnotations;
        boolean featureEnabled = com.pspdfkit.internal.uf.j().b(this.search.configuration);
        int maxResults = options.maxResults;
        boolean exactMatch = options.exactMatch;
        // The argument after maxResults is the inverse of exactMatch, so exact searches pass false
        // here.
        NativeDocumentSearcherQuery query = new NativeDocumentSearcherQuery(searchText, compareOptions, generatePreviews, includeAnnotations, featureEnabled, maxResults, true ^ exactMatch, false, com.pspdfkit.internal.jq.a(options.pageRanges), new Range(20, options.previewLength));
        // A new searcher is made for each subscribe call, so each subscription runs its own
        // search.
        NativeDocumentSearcher searcher = NativeDocumentSearcher.create();
        searcher.searchDocument(this.search.document.i(), query, new SearchResultCallback(this.search, emitter, searcher, generatePreviews));
    }

    public SearchSubscriber(TextSearch search, SearchOptions info, String text) {
        this.search = search;
        this.info = info;
        this.text = text;
    }
}
