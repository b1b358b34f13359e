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

    public abstract void dispatch(Op op, int index);
}
