package o;

public final class EventForwarder implements com.pspdfkit.internal.di.b {
    private EventSource.Callback callback;

    @Override
    public final void a(com.pspdfkit.internal.di source, Object payload) {
        // The payload is cast to StatusEvent, so any other type throws; with no listener set the
        // event is dropped.
        EventSource.Callback callback = this.callback;
        StatusEvent event = (StatusEvent) payload;
        EventSource.Listener listener = callback.outer.listener;
        if (listener != null) {
            EventSource outer = callback.outer;
            listener.onEvent(event);
        }
    }

    public EventForwarder(EventSource.Callback callback) {
        this.callback = callback;
    }
}
