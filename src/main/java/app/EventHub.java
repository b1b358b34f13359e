package app;

/**
 * A hub of events; its Subscribers receive them (PayloadSubscriber).
 */
public final class EventHub {
    private EventHub() {
    }

    public interface Subscriber {
    }

    /** Gets the events the hub posts: the row's index and key, what happened and its data. */
    public interface Listener {
        void postEvent(int index, RowInfo.Key key, EventInfo info, EventData data);
    }

    /** The hub's listener, null until one is set. */
    public Listener listener;

    /** Forwards events to the listener of the hub it belongs to (its enclosing hub, this$0). */
    public static final class Forwarder {
        public EventHub this$0;
    }
}
