/*
 * Passes window-inset changes from the view it is attached to on to a PdfViewerController helper,
 * together with the stored thumbnail bar, and returns whatever insets that helper gives back.
 */
package o;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class ThumbnailBarInsetsListener implements OnApplyWindowInsetsListener {
    private PdfStaticThumbnailBar thumbnailBar;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PdfViewerController.access$5100(this.thumbnailBar, windowInsetsCompat);
    }

    public ThumbnailBarInsetsListener(PdfStaticThumbnailBar pdfStaticThumbnailBar) {
        this.thumbnailBar = pdfStaticThumbnailBar;
    }
}
