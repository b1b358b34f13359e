package app;

/** Dispatches events to its listeners. */
public interface EventDispatcher {
    /** An event, invoked on each listener. */
    interface Event {
        void invoke(Object listener);
    }
}
