/*
 * Forwards events along one of two paths, chosen by the constructor used: the library callback a
 * passes its payload to the listener of the callback's outer source, and accept passes an
 * EventSource.Event to the stored handler.
 */
package o;

public final class EventForwarder implements com.pspdfkit.internal.di.b, Acceptor {
    private EventSource.Callback callback;
    private EventDispatcher.Handler handler;

    @Override
    public final void a(com.pspdfkit.internal.di source, Object payload) {
        EventSource.Callback callback = this.callback;
        // The piece that forwarded outline elements the same way casts them to
        // ModuleInstallRequestBuilder; every other payload is cast to StatusEvent.
        Object event = payload instanceof ModuleInstallRequestBuilder
                ? (ModuleInstallRequestBuilder) payload : (StatusEvent) payload;
        EventSource.Listener listener = callback.outer.listener;
        // The outer source may have no listener, and then the event is dropped.
        if (listener != null) {
            EventSource outer = callback.outer;
            listener.onEvent(event);
        }
    }

    public EventForwarder(EventSource.Callback callback) {
        this.callback = callback;
    }

    public EventForwarder(EventDispatcher.Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        EventDispatcher.Handler handler = this.handler;
        // The cast comes before the null check, so a payload of the wrong type throws even when
        // there is no handler.
        EventSource.Event event = (EventSource.Event) obj;
        if (handler != null) {
            handler.handle(event);
        }
    }
}
