package o;

/** A source of events of one kind. */
public final class EventSource {
    /** Gets each event of the source. */
    public interface Listener<T> {
        void onEvent(T event);
    }
}
