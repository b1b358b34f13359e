package o;

/** Dispatches events to its listeners. */
public interface EventDispatcher {
    /** A listener of the dispatcher. */
    interface Listener {
    }
}
