/*
 * Runs submitted runnables one at a time, in submission order, on a delegate executor. execute
 * queues each runnable wrapped in a Task and starts the head task only when none is active. Each
 * Task calls scheduleNext when it ends, which polls the next task and hands it to the delegate.
 * The delegate therefore holds at most one of these tasks at a time.
 */
package o;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private volatile Runnable active;
    private final Executor delegate;
    private final Object lock;
    private final ArrayDeque<Task> tasks;

    static final class Task implements Runnable {
        final SerialExecutor executor;
        final Runnable runnable;

        Task(final SerialExecutor executor, final Runnable runnable) {
            this.executor = executor;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            }
            finally {
                // Running this in finally keeps the queue moving even when the runnable throws.
                this.executor.scheduleNext();
            }
        }
    }
    
    public SerialExecutor(final Executor delegate) {
        this.delegate = delegate;
        this.tasks = new ArrayDeque<Task>();
        this.lock = new Object();
    }

    @Override
    public final void execute(final Runnable runnable) {
        synchronized (this.lock) {
            tasks.add(new Task(this, runnable));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    final void scheduleNext() {
        synchronized (this.lock) {
            this.active = this.tasks.poll();
            if (this.active != null) {
                this.delegate.execute(this.active);
            }
        }
    }
    
    public final boolean hasPending() {
        synchronized (this.lock) {
            return !this.tasks.isEmpty();
        }
    }
}
