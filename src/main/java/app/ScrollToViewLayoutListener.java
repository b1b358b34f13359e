/*
 * Global layout callback that checks whether the anchor view lies fully inside the visible rect of
 * the inspector's scroll view. If it does not, it smooth-scrolls so the anchor's top becomes the
 * scroll position.
 */
package app;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.pspdfkit.ui.inspector.PropertyInspector;

public final class ScrollToViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private View anchorView;
    private PropertyInspector inspector;

    public ScrollToViewLayoutListener(PropertyInspector propertyInspector, View view) {
        this.inspector = propertyInspector;
        this.anchorView = view;
    }

    // Scrolls the inspector so that the anchor view is fully visible.
    @Override
    public final void onGlobalLayout() {
        PropertyInspector inspector = this.inspector;
        View anchorView = this.anchorView;
        Rect rect = new Rect();
        inspector.ProtoBufTypeBuilder.getDrawingRect(rect);
        if (rect.top > anchorView.getY() || rect.bottom < anchorView.getY() + anchorView.getHeight()) {
            NestedScrollView scrollView = inspector.ProtoBufTypeBuilder;
            int y = (int) anchorView.getY();
            // The deltas bring scrollX to 0 and scrollY to the anchor's y over 250 ms; for
            // example, scrollY 300 and y 120 give a scroll of -180.
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), y - scrollView.getScrollY(), 250);
        }
    }
}
