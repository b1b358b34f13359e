/*
 * Keeps a thumbnail bar's bottom margin clear of the bottom system window inset. Each inset
 * dispatch recomputes the margin on the layout params object shared with the constructor, applies
 * those params to the bar, and hands the insets back unchanged.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import o.ThumbnailBar;

public final class BottomInsetListener implements OnApplyWindowInsetsListener {

    private ThumbnailBar thumbnailBar;

    private FrameLayout.LayoutParams layoutParams;

    /**
     * Acts as the floor for the computed margin, so repeated calls never push the bar below where
     * its layout first put it.
     */
    private final int baseBottomMargin;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ThumbnailBar thumbnailBar = this.thumbnailBar;
        FrameLayout.LayoutParams layoutParams = this.layoutParams;
        // The margin is the larger of its starting value and the fixed margin plus the inset, e.g.
        // 16 + 48 = 64 beats 20; it follows inset changes across calls.
        layoutParams.bottomMargin = Math.max((int) thumbnailBar.getResources().getDimension(com.pspdfkit.R.dimen.pspdf__floating_thumbnail_bar_margin_above_navigation) + windowInsetsCompat.getSystemWindowInsetBottom(), baseBottomMargin);
        thumbnailBar.setLayoutParams(layoutParams);
        // Returned unconsumed, so the insets still pass on to any other handling after this
        // listener.
        return windowInsetsCompat;
    }

    public BottomInsetListener(ThumbnailBar thumbnailBar, FrameLayout.LayoutParams layoutParams) {
        this.thumbnailBar = thumbnailBar;
        this.layoutParams = layoutParams;
        // Captured once here because onApplyWindowInsets overwrites bottomMargin on this same
        // params object, so reading it later would give an already raised value.
        this.baseBottomMargin = layoutParams.bottomMargin;
    }
}
