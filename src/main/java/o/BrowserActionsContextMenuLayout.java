package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout whose width is capped for the browser actions context menu.
 */
@Deprecated
public class BrowserActionsContextMenuLayout extends LinearLayout {
    private final int minPadding = getResources().getDimensionPixelOffset(
            androidx.browser.R.dimen.browser_actions_context_menu_min_padding);
    private final int maxWidth = getResources().getDimensionPixelOffset(
            androidx.browser.R.dimen.browser_actions_context_menu_max_width);

    public BrowserActionsContextMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Uses the display width, not the incoming width spec, so the parent's width limit is
        // ignored.
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, on a 1080 px screen with minPadding 48 and maxWidth 960: min(1080 - 96,
        // 960) = 960.
        int menuWidth = Math.min(deviceWidth - (minPadding << 1), maxWidth);

        // Exact width: screen width minus the padding on both sides, at most maxWidth.
        int layoutWidthSpec = MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY);
        super.onMeasure(layoutWidthSpec, heightSpec);
    }
}
