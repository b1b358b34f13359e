/*
 * Groups listener types: an Event applies itself to a listener; ListenerEntry holds one Listener
 * given EventData.
 */
package o;

public final class ListenerDispatcher {
    private ListenerDispatcher() {
    }

    public interface Event {
        void invoke(Object listener);
    }

    /** A registered listener. */
    public static final class ListenerEntry {
        public Listener listener;
    }

    /** Told each event. */
    public interface Listener {
        void onEvent(EventData data);
    }
}
