/*
 * A Runnable that calls onRedactionButtonSlidingOutside on its owner's listener, doing nothing if
 * none is set.
 */
package o;

public final class RefreshRunnable implements Runnable {
    private RedactionButtonView owner;

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is created.
        RedactionButtonView.Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onRedactionButtonSlidingOutside();
        }
    }

    public RefreshRunnable(RedactionButtonView owner) {
        this.owner = owner;
    }
}
