package app;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the QueueingThreadPool's threads through the given factory; each thread runs its work
 * through QueueingThreadPool.runFirst, so it starts with a fresh, empty deque.
 */
final class PoolThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;

    PoolThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(() -> QueueingThreadPool.runFirst(runnable));
    }
}
