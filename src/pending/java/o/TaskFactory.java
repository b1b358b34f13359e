package o;

/**
 * Creates a State2 holding the TaskResult for a request.
 */
public interface TaskFactory {
    State2<TaskResult> create(boolean z, TaskRequest request, ab composer, int i);
}
