/*
 * Click listener that marks the held ToggleState ready, except when it is both expanded and
 * already ready, in which case the click does nothing.
 */
package app;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    private ToggleState toggleState;

    @Override
    public final void onClick(View view) {
        ToggleState toggleState = this.toggleState;
        if (!toggleState.expanded || !toggleState.isReady()) {
            toggleState.setReady(true);
        }
    }

    public ToggleClickListener(ToggleState toggleState) {
        this.toggleState = toggleState;
    }
}
