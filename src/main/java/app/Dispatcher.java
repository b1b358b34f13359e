package app;

/** Dispatches to its callbacks. */
public interface Dispatcher {
    /** Is invoked with each dispatched object. */
    interface Callback {
        void invoke(Object obj);
    }
}
