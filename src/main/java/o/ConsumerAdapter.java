package o;

public final class ConsumerAdapter implements ListenerNotifier.Action {
    public final StateListener.State state;
    public final boolean flag;

    public ConsumerAdapter(StateListener.State state, boolean flag) {
        this.state = state;
        this.flag = flag;
    }

    /**
     * The listener must be a StateListener, or the cast throws. The stored state and flag pass
     * unchanged.
     */
    @Override
    public final void run(Object listener) {
        ((StateListener) listener).onStateChanged(this.state, this.flag);
    }
}
