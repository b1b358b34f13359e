/*
 * Recomputes a floating thumbnail bar's bottom margin each time window insets are applied, so the
 * bar stays clear of the system gesture area. The margin is the larger of two values: a dimension
 * resource plus the bottom mandatory gesture inset, or the base margin given at construction. The
 * updated params are set back on the bar, and the insets pass through unchanged.
 */
package o;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class BottomMarginInsetsListener implements View.OnApplyWindowInsetsListener {
    private HostView anchorView;
    private int baseBottomMargin;
    private FrameLayout.LayoutParams layoutParams;
    private PdfStaticThumbnailBar thumbnailBar;

    public BottomMarginInsetsListener(HostView anchorView, FrameLayout.LayoutParams layoutParams, int baseBottomMargin, PdfStaticThumbnailBar thumbnailBar) {
        this.anchorView = anchorView;
        this.layoutParams = layoutParams;
        this.baseBottomMargin = baseBottomMargin;
        this.thumbnailBar = thumbnailBar;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        HostView anchor = this.anchorView;
        FrameLayout.LayoutParams params = this.layoutParams;
        int minBottomMargin = this.baseBottomMargin;
        PdfStaticThumbnailBar bar = this.thumbnailBar;
        // The resource dimension is truncated to int. Example: dimension 16 and gesture inset 48
        // give 64, which beats a base of 24; with an inset of 0 the sum is 16, so the base of 24
        // wins.
        int dimension = (int) anchor.getResources().getDimension(com.pspdfkit.R.dimen.pspdf__floating_thumbnail_bar_margin_above_navigation);
        // Keep the bar above the gesture navigation area, but never below its base margin.
        params.bottomMargin = Math.max(dimension + windowInsets.getMandatorySystemGestureInsets().bottom, minBottomMargin);
        // Setting the params again, rather than only mutating them, makes the bar request a layout
        // with the new margin.
        bar.setLayoutParams(params);
        // The insets are returned unconsumed.
        return windowInsets;
    }
}
