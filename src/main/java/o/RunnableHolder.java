/*
 * Mutable holder for one Runnable, which stays null until a caller assigns task.
 */
package o;

public final class RunnableHolder {
    public Runnable task;
}
