package internal;

/** Dispatches events to its handlers. */
public interface EventDispatcher {
    /** Handles an event for a receiver, telling the callback. */
    interface Handler {
        void handle(Object receiver, HandlerCallback callback);
    }
}
