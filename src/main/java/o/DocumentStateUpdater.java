/*
 * Runnable that, when run, applies the captured ImageState to the source held by the captured
 * DocumentViewState.
 */
package o;

public final class DocumentStateUpdater implements Runnable {
    public final DocumentViewHost.DocumentViewState state;
    public final ImageState imageState;

    @Override
    public final void run() {
        DocumentViewHost.DocumentViewState state = this.state;
        ImageState imageState = this.imageState;
        // castNonNull only casts, so a null source throws NullPointerException here.
        androidx.media3.common.util.Util.castNonNull(state.source).apply(imageState);
    }

    public DocumentStateUpdater(DocumentViewHost.DocumentViewState state, ImageState imageState) {
        this.state = state;
        this.imageState = imageState;
    }
}
