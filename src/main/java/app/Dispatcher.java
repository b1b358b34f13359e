package app;

/** Dispatches to its callbacks. */
public interface Dispatcher {
    /** Is invoked with each dispatched object. */
    interface Callback {
        void invoke(Object obj);
    }

    /** Dispatches an entry to a target, reporting through a callback. */
    void dispatch(Object target, RowInfo.Entry entry, AsyncCallback callback);

    /** A request whose target the entry is dispatched to. */
    final class Request {
        public final Object target;

        public Request(Object target) {
            this.target = target;
        }
    }
}
