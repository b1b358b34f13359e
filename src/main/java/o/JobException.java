package o;

/**
 * A job failure that hands itself to a Visitor (ChildJobException).
 */
public abstract class JobException extends RuntimeException {
    public abstract void dispatch(Visitor visitor);
}
