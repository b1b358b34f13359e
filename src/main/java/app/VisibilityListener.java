package app;

import android.view.View;

/** Hears a view being hidden or shown. */
public interface VisibilityListener {
    void onHide(View view);

    void onShow(View view);
}
