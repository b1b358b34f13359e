// Stand-in for the PDF SDK, which no registry serves; told when the annotation editing toolbar's copy has
// finished: the annotation is on the clipboard, so its editing mode ends.
package o;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class CopyCallback implements CompletableObserver {
    private final AnnotationEditingToolbar toolbar;

    public CopyCallback(AnnotationEditingToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        AnnotationEditingCallback mode = toolbar.annotationEditingMode;
        if (mode != null) {
            mode.exitActiveMode();
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
