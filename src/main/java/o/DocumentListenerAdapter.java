/*
 * Supplies a default for each DocumentListener callback shown, so a subclass overrides only the
 * events it handles. Notification callbacks do nothing, the click callbacks return false, and
 * onDocumentSave returns true.
 */
package o;

import android.graphics.PointF;
import android.view.MotionEvent;

public class DocumentListenerAdapter implements com.pspdfkit.listeners.DocumentListener {

    @Override
    public void onDocumentLoaded(com.pspdfkit.document.PdfDocument controller) {
        // No-op
    }

    @Override
    public void onDocumentLoadFailed(Throwable error) {
        // No-op
    }

    @Override
    public void onPageChanged(com.pspdfkit.document.PdfDocument controller, int pageIndex) {
        // No-op
    }

    @Override
    public void onDocumentZoomed(com.pspdfkit.document.PdfDocument controller, int pageIndex, float zoom) {
        // No-op
    }

    @Override
    public boolean onDocumentClick() {
        // Returning false leaves the click unconsumed, so the viewer's default handling runs.
        return false;
    }

    @Override
    public boolean onPageClick(com.pspdfkit.document.PdfDocument controller, int pageIndex, MotionEvent event, PointF pagePosition, AnnotationBase hitDetails) {
        // False means the page tap is not handled here and default processing continues.
        return false;
    }

    @Override
    public void onPageUpdated(com.pspdfkit.document.PdfDocument controller, int pageIndex) {
        // No-op
    }

    @Override
    public void onDocumentSaved(com.pspdfkit.document.PdfDocument controller) {
        // No-op
    }

    @Override
    public void onDocumentSaveCancelled(com.pspdfkit.document.PdfDocument controller) {
        // No-op
    }

    @Override
    public void onDocumentSaveFailed(com.pspdfkit.document.PdfDocument controller, Throwable error) {
        // No-op
    }

    @Override
    public boolean onDocumentSave(com.pspdfkit.document.PdfDocument controller, SaveOptions options) {
        // True lets the save proceed; an override returning false would cancel it instead.
        return true;
    }
}
