/*
 * Serves as the base for a camera preview shown inside a FrameLayout, with its transform applied
 * through a PreviewTransform callback. Subclasses supply the preview view and handle the surface.
 * onSurfaceReady marks the surface ready and applies the transform at once. Until then, or while
 * getPreviewView returns null, updatePreviewLayout does nothing.
 */
package o;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.SurfaceRequest;

public abstract class SurfacePreview {
 
    FrameLayout parent;
    Size size;
    private boolean ready = false;
    private final PreviewTransform callback;

    SurfacePreview(FrameLayout parent, PreviewTransform callback) {
        this.parent = parent;
        this.callback = callback;
    }

    public void updatePreviewLayout() {
        View view = getPreviewView();
        if (view != null && ready) {
            // The transform uses the parent's current size and layout direction, so it must run
            // again whenever these change.
            callback.applyTransform(new Size(parent.getWidth(), parent.getHeight()),
                    parent.getLayoutDirection(),
                    view);
        }
    }

    public abstract void onAttached();

    public abstract void onDetached();


    abstract void initializePreview();

    abstract PendingResult<Void> getFrameUpdate();

    void onSurfaceReady() {
        ready = true;
        updatePreviewLayout();
    }

    abstract View getPreviewView();

    public abstract void onSurfaceRequested(SurfaceRequest surfaceRequest, CompletionCallback completionCallback);


    public interface CompletionCallback {
        void onComplete();
    }
}
