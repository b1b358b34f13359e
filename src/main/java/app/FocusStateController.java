package app;

import android.view.View;

/** The focus state of a view: whether it has focus and whether it is active. */
public class FocusStateController {
    public final View target;
    public boolean focused;
    private boolean active;

    public FocusStateController(View target) {
        this.target = target;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
