/*
 * FrameLayout that hands system window insets to an optional listener before applying the default
 * inset handling. The listener sees the rectangle first, then the superclass result is returned
 * unchanged. With no listener set, the layout behaves like a plain FrameLayout.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FitSystemWindowsFrameLayout extends FrameLayout implements FitSystemWindowsHost {
    private OnFitSystemWindowsListener listener;

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {
        this.listener = listener;
    }

    public FitSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitSystemWindowsFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Read once into a local so the null check and the call use the same listener.
        OnFitSystemWindowsListener listener = this.listener;
        if (listener != null) {
            listener.onInsetsChanged(rect);
        }
        return super.fitSystemWindows(rect);
    }
}
