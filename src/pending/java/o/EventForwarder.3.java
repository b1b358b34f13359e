package o;

public final class EventForwarder implements Acceptor {
    private EventDispatcher.Handler handler;

    public EventForwarder(EventDispatcher.Handler handler) {
        this.handler = handler;
    }

    /**
     * The cast runs before the null check, so a non-Event argument throws even when no handler is
     * set.
     */
    @Override
    public final void accept(Object obj) {
        EventDispatcher.Handler handler = this.handler;
        EventSource.Event event = (EventSource.Event) obj;
        if (handler != null) {
            handler.handle(event);
        }
    }
}
