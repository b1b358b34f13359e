/*
 * Adapts stored arguments to two callback interfaces: as a ListenerNotifier action, run delivers a
 * saved state and flag to a StateListener, and as an Actions action, accept hands a saved listener
 * to a ListenerHost.
 */
package o;

public final class ConsumerAdapter implements ListenerNotifier.Action, Actions.Action {
    public final StateListener.State state;
    public final boolean flag;
    public final ListenerHost.Listener delegate;

    /**
     * Used for the run path; delegate stays null.
     */
    public ConsumerAdapter(StateListener.State state, boolean flag) {
        this.state = state;
        this.flag = flag;
        this.delegate = null;
    }

    public ConsumerAdapter(ListenerHost.Listener listener) {
        this.state = null;
        this.flag = false;
        this.delegate = listener;
    }

    @Override
    public final void run(Object listener) {
        ((StateListener) listener).onStateChanged(this.state, this.flag);
    }

    @Override
    public final void accept(Object target) {
        ListenerHost.Listener listener = this.delegate;
        ((ListenerHost) target).applyListener(listener);
    }
}
