// Stand-in for the PDF SDK, which no registry serves; hands a native search's results to the search's
// subscriber and completes it when the search ends.
package o;

import com.pspdfkit.internal.jni.NativeDocumentSearcher;
import com.pspdfkit.internal.jni.NativeDocumentSearcherResultCallback;

import io.reactivex.FlowableEmitter;

import java.util.List;

public final class SearchResultCallback implements NativeDocumentSearcherResultCallback {
    private final TextSearch search;
    private final FlowableEmitter<Object> emitter;
    private final NativeDocumentSearcher searcher;
    private final boolean generatePreviews;

    public SearchResultCallback(TextSearch search, FlowableEmitter<Object> emitter, NativeDocumentSearcher searcher, boolean generatePreviews) {
        this.search = search;
        this.emitter = emitter;
        this.searcher = searcher;
        this.generatePreviews = generatePreviews;
    }

    @Override
    public void onSearchResults(List<Object> results) {
        for (Object result : results) {
            if (emitter.isCancelled()) {
                return;
            }
            emitter.onNext(result);
        }
    }

    @Override
    public void onSearchComplete() {
        emitter.onComplete();
    }
}
