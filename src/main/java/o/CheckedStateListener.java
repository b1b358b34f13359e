/*
 * Forwards each checked-state change of a CompoundButton to a CheckedStateHandler, passing the new
 * state with a second argument that is always true.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    private final CheckedStateHandler handler;

    public CheckedStateListener(CheckedStateHandler handler) {
        this.handler = handler;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.handler.onCheckedStateChanged(z, true);
    }
}
