package o;

/** Dispatches events to its listeners. */
public interface EventDispatcher {
    /** A listener of the dispatcher. */
    interface Listener {
    }

    /** Handles the events of a source. */
    interface Handler {
        void handle(EventSource.Event event);
    }
}
