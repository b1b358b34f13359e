package app;

import android.view.View;

/** An overlay that views are attached to and detached from. */
public interface ViewOverlayHost {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
