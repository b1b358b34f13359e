package o;

/**
 * Dispatches operations by index (PendingCall); a Task runs on the target it is given (SequencedTask);
 * requests are dispatched under keys (DispatchBinding), and actions performed on targets (KeyedBinding).
 */
public abstract class Dispatcher {
    public interface Op {
    }

    public interface Task {
        void run(Object target);
    }

    /** A handle on a call that is delivered later (DelayedCall): the owner its receiver is registered for. */
    public static class Handle {
        public Object owner;
    }

    public abstract void dispatch(Op op, int index);

    public abstract void dispatch(Key key, Request request);

    /** The key a request is dispatched under. */
    public interface Key {
    }

    /** An action performed on a target. */
    public interface Action {
        void perform(Object target);
    }
}
