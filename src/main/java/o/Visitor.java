package o;

/**
 * Handles the job exceptions dispatched to it.
 */
public interface Visitor {
    void handle(JobException exception);
}
