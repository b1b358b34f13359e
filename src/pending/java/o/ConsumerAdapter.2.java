package o;

/**
 * Adapts a ListenerHost.Listener into an Action applied to each target.
 */
public final class ConsumerAdapter implements Actions.Action {
    public final ListenerHost.Listener delegate;

    public ConsumerAdapter(ListenerHost.Listener listener) {
        this.delegate = listener;
    }

    /**
     * Casts target to ListenerHost, so any other type throws ClassCastException.
     */
    @Override
    public final void perform(Object target) {
        ListenerHost.Listener listener = this.delegate;
        ((ListenerHost) target).applyListener(listener);
    }
}
