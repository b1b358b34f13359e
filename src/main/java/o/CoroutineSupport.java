package o;

/** Support types for work run as a task. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** A unit of work; returns its result, or null when it runs only for its side effects. */
    public interface Task {
        Object run();
    }
}
