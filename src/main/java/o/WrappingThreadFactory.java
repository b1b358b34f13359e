/*
 * Delegates thread creation to another ThreadFactory while wrapping every submitted runnable, so
 * the delegate only ever receives the wrapper, never the caller's runnable.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class WrappingThreadFactory implements ThreadFactory {
    private ThreadFactory delegate;

    public WrappingThreadFactory(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    // Each task is run through ThreadTasks.runTask on the delegate's thread.
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(final Runnable runnable) {
        // The thread itself, with its name and settings, still comes from the delegate.
        return this.delegate.newThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ThreadTasks.runTask(runnable);
            }
        });
    }
}
