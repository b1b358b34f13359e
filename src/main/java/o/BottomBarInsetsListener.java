package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Keeps the floating bottom bar above the system gesture area by raising its bottom margin
 * whenever window insets are applied.
 */
public final class BottomBarInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
    private ThumbnailBar bottomBar;
    private android.widget.FrameLayout.LayoutParams layoutParams;
    private final int baseBottomMargin;

    public BottomBarInsetsListener(final ThumbnailBar bottomBar, final android.widget.FrameLayout.LayoutParams layoutParams) {
        this.bottomBar = bottomBar;
        this.layoutParams = layoutParams;
        this.baseBottomMargin = layoutParams.bottomMargin;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final View barView = this.bottomBar;
        final ViewGroup.MarginLayoutParams layoutParams = this.layoutParams;
        // The margin is the fixed offset plus the bottom gesture inset, recomputed on every pass
        // so it follows inset changes, but never below the margin the bar was given at the start.
        layoutParams.bottomMargin = Math.max((int)barView.getResources().getDimension(com.pspdfkit.R.dimen.pspdf__floating_thumbnail_bar_margin_above_navigation) + windowInsets.getMandatorySystemGestureInsets().bottom, baseBottomMargin);
        barView.setLayoutParams(layoutParams);
        return windowInsets;
    }
}
