package o;

/** Dispatches requests under keys, and performs actions on its targets. */
public interface Dispatcher {
    void dispatch(Key key, Request request);

    /** The key a request is dispatched under. */
    interface Key {
    }

    /** An action performed on a target. */
    interface Action {
        void perform(Object target);
    }
}
