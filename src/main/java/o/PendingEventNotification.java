/*
 * Holds an event's info and payload so a dispatcher can later pass them to a listener's onEvent.
 */
package o;

public final class PendingEventNotification implements ListenerDispatcher.Event {
    public final EventListener.EventInfo eventInfo;
    public final EventPayload payload;

    /**
     * Casts the given object, which must be an EventListener.
     */
    @Override // o.ListenerDispatcher.Event
    public final void invoke(Object obj) {
        ((EventListener) obj).onEvent(this.eventInfo, this.payload);
    }

    public PendingEventNotification(EventListener.EventInfo eventInfo, EventPayload payload) {
        this.eventInfo = eventInfo;
        this.payload = payload;
    }
}
