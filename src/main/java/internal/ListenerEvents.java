package internal;

/** Events handed to each registered listener in turn. */
public interface ListenerEvents {
    /** One event, run against each listener. */
    interface Event {
        void invoke(Object listener);
    }
}
