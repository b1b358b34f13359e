package o;

/** Listeners that an event is delivered to in turn. */
public final class ListenerList {
    /** One event, run against each listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
