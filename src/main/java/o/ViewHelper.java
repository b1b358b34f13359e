package o;

import android.view.View;

/** View helpers of the PDF screen. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Runs the action before every draw of the view, for as long as the view lives. */
    public static void addOnPreDrawListener(View view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(() -> {
            action.run();
            return true;
        });
    }
}
