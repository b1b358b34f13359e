/*
 * Forwards each window-insets dispatch to ThumbnailBarSupport.access$4900, together with the
 * thumbnail bar given at construction, and returns that call's result as the insets to pass on.
 */
package o;

import android.view.View;
import android.view.WindowInsets;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class StaticThumbnailBarInsetsListener implements View.OnApplyWindowInsetsListener
{
    private PdfStaticThumbnailBar thumbnailBar;
    
    public StaticThumbnailBarInsetsListener(final PdfStaticThumbnailBar thumbnailBar) {
        this.thumbnailBar = thumbnailBar;
    }
    
    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        return ThumbnailBarSupport.access$4900(this.thumbnailBar, windowInsets);
    }
}
