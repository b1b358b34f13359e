/*
 * Wraps one value, fixed at construction and exposed as a public field.
 */
package o;

/** The result of a task. */
public class TaskResult {
    public final Object value;

    /**
     * Gives a result whose value is null.
     */
    public TaskResult() {
        this(null);
    }

    private TaskResult(Object value) {
        this.value = value;
    }

    public static TaskResult of(Object value) {
        return new TaskResult(value);
    }
}
