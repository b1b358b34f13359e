/*
 * Runnable that applies one captured focus-change state to the listener's enclosing
 * FocusStateManager, forwarding commands to its player control whenever one is set.
 */
package o;

public final class SkipCommentTask implements Runnable {
    public final int state;

    public final FocusStateManager.ChangeListener listener;

    public SkipCommentTask(final FocusStateManager.ChangeListener listener, final int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void run() {
        final FocusStateManager.ChangeListener listener = this.listener;
        final int state = this.state;
        final FocusStateManager manager = listener.this$0;
        // States -3 and -2 go to the else branch; -1 and 1 are handled here, and any other value
        // is reported as unexpected.
        if (state != -3 && state != -2) {
            if (state == -1) {
                final FocusStateManager.PlayerControl control = manager.playerControl;
                if (control != null) {
                    control.onCommand(-1);
                }
                // For state -1 the player is told first, so it receives command -1 before focus is
                // abandoned.
                manager.abandonFocus();
            }
            else if (state != 1) {
                DebugChecks.reportUnexpected();
            }
            else {
                // For state 1 the manager state is set before the player gets command 1.
                manager.setState(1);
                final FocusStateManager.PlayerControl control = manager.playerControl;
                if (control != null) {
                    control.onCommand(1);
                }
            }
        }
        else {
            // State -2 sends command 0 and then sets manager state 2; state -3 only sets state 3
            // without touching the player.
            if (state == -2) {
                final FocusStateManager.PlayerControl control = manager.playerControl;
                if (control != null) {
                    control.onCommand(0);
                }
                manager.setState(2);
            }
            else {
                final FocusRequestInfo requestInfo = manager.requestInfo;
                manager.setState(3);
            }
        }
    }
}
