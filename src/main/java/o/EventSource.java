package o;

/** A source of events of one kind. */
public final class EventSource {
    /** The listener that gets the source's events; none when null. */
    public Listener listener;

    /** Gets each event of the source. */
    public interface Listener<T> {
        void onEvent(T event);
    }

    /** An event of a source. */
    public interface Event {
    }

    /** The callback a source registers, which hands each event to the source's listener. */
    public final class Callback {
        public final EventSource outer = EventSource.this;
    }
}
