/*
 * Frame layout that still applies the default system-window inset handling to itself but reports
 * the insets as unconsumed, so the caller goes on treating them as not used up.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NoInsetsFrameLayout extends FrameLayout {
    public NoInsetsFrameLayout(Context context) {
        super(context);
    }

    public NoInsetsFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoInsetsFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Lets the default handling run but never reports the insets as consumed
    @Override
    protected boolean fitSystemWindows(Rect rect) {
        super.fitSystemWindows(rect);
        return false;
    }
}
