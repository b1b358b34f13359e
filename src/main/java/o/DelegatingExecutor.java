/*
 * Wraps another executor so that each submitted task runs inside a SafeRunnable. Scheduling and
 * threading stay with the wrapped executor, but a task's exception never reaches it.
 */
package o;

import java.util.concurrent.Executor;

final class DelegatingExecutor implements Executor {
    private final Executor delegate;

    // Runs the task and swallows any exception it throws
    static final class SafeRunnable implements Runnable {
        private final Runnable delegate;

        SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public final void run() {
            // Only Exception is caught, so an Error thrown by the task still propagates on the
            // delegate's thread.
            try {
                this.delegate.run();
            } catch (Exception unused) {
            }
        }
    }

    DelegatingExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }
}
