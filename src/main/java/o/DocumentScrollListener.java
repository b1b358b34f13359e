/*
 * Callback for a PdfFragment's scrolling: one method for position changes with six ints, one for
 * scroll state changes.
 */
package o;

import com.pspdfkit.ui.PdfFragment;

public interface DocumentScrollListener {
    void onDocumentScrolled(final PdfFragment p0, final int p1, final int p2, final int p3, final int p4, final int p5, final int p6);

    void onScrollStateChanged(final PdfFragment p0, final com.pspdfkit.listeners.scrolling.ScrollState p1);
}
