/*
 * Contract for views that pass system window insets, as a Rect, to a settable listener.
 */
package app;

import android.graphics.Rect;

public interface FitSystemWindowsHost {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

    public interface OnFitSystemWindowsListener {
        void onInsetsChanged(Rect rect);
    }
}
