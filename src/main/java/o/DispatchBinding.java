/*
 * Binds a dispatcher key and request so that a later callback can forward them to the Dispatcher
 * it is handed.
 */
package o;

public final class DispatchBinding implements Callbacks.Consumer {
    public final Dispatcher.Key key;
    public final Request request;
    public final Sink sink;

    /**
     * The argument must be a Dispatcher; any other object throws ClassCastException before
     * dispatch.
     */
    @Override
    public final void accept(Object object) {
        ((Dispatcher) object).dispatch(this.key, this.request);
    }

    public DispatchBinding(Dispatcher.Key key, Request request, Sink sink) {
        this.key = key;
        this.request = request;
        this.sink = sink;
    }
}
