/*
 * Provides two shared executors: a bounded thread pool sized from the CPU count, and a serial
 * executor that passes tasks to that pool one at a time. When the pool rejects a task, its handler
 * clears the shared work queue, shuts the pool down and builds a replacement. The serial executor
 * submits to whichever pool the static field holds at that moment, so it keeps working after a
 * replacement.
 */
package o;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskPool {

    /**
     * Number of threads to allocate within the thread pool.
     */
    private static final int CORE_POOL_SIZE;
    private static final int MAXIMUM_POOL_SIZE;

    /**
     * The counter lives in this single static factory, so thread numbers keep rising across pool
     * replacements instead of restarting at 1.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable r) {
            AppLog.debug("Threads: actives: " + AsyncTaskPool.threadPool.getActiveCount() + ", pool size: " + AsyncTaskPool.threadPool.getPoolSize());
            return new Thread(r, "AsyncTask #" + this.mCount.getAndIncrement());
        }
    };

    /**
     * Bounded at 256 entries; the pool adds threads beyond the core size only once this queue is
     * full, and rejects a task when the queue is full and all maximum threads are busy.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(256);

    private static final Executor SERIAL_EXECUTOR;
    private static ThreadPoolExecutor threadPool;

    static {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        // With 2 CPUs this gives 3 core threads and a maximum of 5; with 8 CPUs it gives 8 and 16.
        CORE_POOL_SIZE = Math.max(cpuCount, 3);
        MAXIMUM_POOL_SIZE = Math.max(cpuCount << 1, 5);
        SERIAL_EXECUTOR = new SerialExecutor();
        // The queue and factory are already set here, because their initializers appear earlier in
        // the class.
        ensureThreadPoolExecutor();
    }

    /**
     * Retrieves the global AsyncTask pool.
     *
     * @return the global AsyncTask pool.
     */
    public static Executor getThreadPoolExecutor() {
        return threadPool;
    }

    public static Executor getSerialExecutor() {
        return SERIAL_EXECUTOR;
    }

    public static void ensureThreadPoolExecutor() {
        // A new pool is built only when none exists or the current one was shut down; every pool
        // shares the same queue and factory.
        if (threadPool == null || threadPool.isShutdown()) {
            threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS, POOL_WORK_QUEUE,
                    THREAD_FACTORY, new RejectedHandler("App"));
        }
    }

    public static void shutdownAndAwaitTermination() throws InterruptedException {
        // shutdownNow interrupts running workers, then the call waits up to one second for them to
        // stop.
        threadPool.shutdownNow();
        threadPool.awaitTermination(1, TimeUnit.SECONDS);
    }

    static final class RejectedHandler implements RejectedExecutionHandler {
        private String name;

        private RejectedHandler(String name) {
            this.name = name;
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            AppLog.warn(name + " executor's work queue is full. Re-starting event");
            // empty the queue and restart threads.
            POOL_WORK_QUEUE.clear();
            try {
                shutdownAndAwaitTermination();

            } catch (InterruptedException e) {
                AppLog.error(e, "Unable to shutdown executors");
            }
            // The replacement pool reuses the shared queue, which is now empty.
            ensureThreadPoolExecutor();
        }
    }

    /**
     * An {@link Executor} that executes tasks one at a time in serial order. This serialization is
     * global to a particular process.
     */
    static final class SerialExecutor implements Executor {
        private ArrayDeque<Runnable> mTasks;
        /**
         * Null while idle; otherwise holds the wrapper currently handed to the pool.
         */
        private Runnable mActive;

        private SerialExecutor() {
            mTasks = new ArrayDeque<>();
        }

        public synchronized void execute(final Runnable command) {
            final SerialExecutor serialExecutor = this;

            // The wrapper schedules the next queued task once the command ends, even if the
            // command throws.
            this.mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();

                    } finally {
                        serialExecutor.scheduleNext();
                    }
                }
            });

            // Starts the chain only when idle; otherwise the running wrapper picks this task up
            // from its finally block.
            if (this.mActive == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // Reads threadPool on each call, so tasks go to a replacement pool if one has been
            // created.
            if ((this.mActive = this.mTasks.poll()) != null) {
                AsyncTaskPool.threadPool.execute(this.mActive);
            }
        }
    }
}
