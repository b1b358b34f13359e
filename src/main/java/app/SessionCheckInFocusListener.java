/*
 * Reacts to a focus change only when the new state differs from the controller's focused flag. A
 * focused, active controller gets com.pspdfkit.internal.ce.c called on its target; otherwise the
 * controller is set active.
 */
package app;

import android.view.View;

public final class SessionCheckInFocusListener implements View.OnFocusChangeListener {
    private FocusStateController owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusStateController controller = this.owner;
        if (hasFocus != controller.focused) {
            if (controller.focused && controller.isActive()) {
                com.pspdfkit.internal.ce.c(controller.target);
            } else {
                controller.setActive(true);
            }
        }
    }

    public SessionCheckInFocusListener(FocusStateController controller) {
        this.owner = controller;
    }
}
