package common;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors background tasks run on: a shared pool, and a serial executor on top of it that
 * runs one task at a time in the order they were handed in.
 */
public final class ExecutorProvider {

    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    private static final Executor SERIAL = new SerialExecutor(DEFAULT);

    private ExecutorProvider() {
    }

    public static Executor getDefaultExecutor() {
        return DEFAULT;
    }

    public static Executor getSerialExecutor() {
        return SERIAL;
    }

    private static final class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(final Runnable r) {
            tasks.offer(() -> {
                try {
                    r.run();
                } finally {
                    scheduleNext();
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }

        private synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                executor.execute(active);
            }
        }
    }
}
