/*
 * Creates threads that all share one fixed name and run at priority 10 (Thread.MAX_PRIORITY), each
 * wrapping the given runnable without starting it.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory
implements ThreadFactory {
    public final String threadName;

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        Thread thread = new Thread(runnable, name);
        thread.setPriority(10);
        return thread;
    }

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }
}
