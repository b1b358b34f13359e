/*
 * Adapts stored event data into a ListenerSet event: each invoke casts the listener to
 * Tracker.Listener and passes it the payload.
 */
package app;

public final class EventInvoker implements ListenerSet.Event {
    public final EventData type;

    @Override
    public final void invoke(Object obj) {
        EventData eventData = this.type;
        ((Tracker.Listener) obj).onEvent(eventData.payload);
    }

    public EventInvoker(EventData eventData) {
        this.type = eventData;
    }
}
