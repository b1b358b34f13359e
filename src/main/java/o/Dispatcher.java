package o;

/**
 * Dispatches operations by index (PendingCall); a Task runs on the target it is given (SequencedTask).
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
}
