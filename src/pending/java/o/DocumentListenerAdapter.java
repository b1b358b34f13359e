package o;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Every callback is a no-op, so subclasses override only the events they care about.
 */
public class DocumentListenerAdapter implements DocumentListener {

    @Override
    public void onDocumentLoaded(RegistrationRecord controller) {
        // No-op
    }

    @Override
    public void onDocumentLoadFailed(Throwable error) {
        // No-op
    }

    @Override
    public void onPageChanged(RegistrationRecord controller, int pageIndex) {
        // No-op
    }

    @Override
    public void onDocumentZoomed(RegistrationRecord controller, int pageIndex, float zoom) {
        // No-op
    }

    @Override
    public boolean onDocumentClick() {
        // Both click handlers return false by default.
        return false;
    }

    @Override
    public boolean onPageClick(RegistrationRecord controller, int pageIndex, MotionEvent event, PointF pagePosition, PageHitInfo hitDetails) {
        return false;
    }

    @Override
    public void onPageUpdated(RegistrationRecord controller, int pageIndex) {
        // No-op
    }

    @Override
    public void onDocumentSaved(RegistrationRecord controller) {
        // No-op
    }

    @Override
    public void onDocumentSaveCancelled(RegistrationRecord controller) {
        // No-op
    }

    @Override
    public void onDocumentSaveFailed(RegistrationRecord controller, Throwable error) {
        // No-op
    }

    @Override
    public boolean onDocumentSave(RegistrationRecord controller, SaveOptions options) {
        // Unlike the click handlers, this returns true by default.
        return true;
    }
}
