// Stand-in for the PDF SDK, which no registry serves; hands each progress value of a processor run to
// a progress listener.
package o;

import io.reactivex.functions.Consumer;

public final class ProgressConsumer implements Consumer<Integer> {
    private final DocumentExportHelper.ProgressListener listener;

    public ProgressConsumer(DocumentExportHelper.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Integer pagesProcessed) {
        if (listener != null) {
            listener.onProgress(pagesProcessed);
        }
    }
}
