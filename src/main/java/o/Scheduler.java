/*
 * Lets callers run or schedule a Runnable and check whether they are on the executor thread.
 */
package o;

public abstract class Scheduler {
    public abstract boolean isExecutorThread();

    public abstract void execute(Runnable runnable);

    public abstract void schedule(Runnable runnable);
}
