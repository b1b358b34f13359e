/*
 * An executor that runs work on a pool sized to the processor count, but lets a thread that owns a
 * task deque run follow-up tasks itself. runFirst installs that per-thread deque. execute queues
 * into it while it holds one task or fewer, and otherwise submits to the pool.
 */
package app;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzav;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class QueueingThreadPool extends zzav {
    private static final ThreadLocal currentDeque = new ThreadLocal<>();
    private final ThreadPoolExecutor executor;

    public QueueingThreadPool() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum size are both the processor count and the queue is unbounded, so extra
        // tasks wait instead of adding threads. Core threads exit after 60 idle seconds.
        this.executor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60, timeUnit, new LinkedBlockingQueue(), new PoolThreadFactory(defaultThreadFactory));
        this.executor.allowCoreThreadTimeOut(true);
    }

    // Queues the runnable; if nothing was queued before, runs it and everything queued meanwhile.
    private static void drain(Deque deque, Runnable runnable) {
        // The calling thread must already have a deque, as installed by runFirst. A null deque
        // throws here.
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        // Trace: r is added to an empty deque and run. If r calls execute(s), s is added behind it
        // and that call returns at once. Then r is removed and s runs next on this thread, so
        // nested work runs after the current task instead of recursively.
        if (deque.size() <= 1) {
            do {
                runnable.run();
                deque.removeFirst();
                runnable = (Runnable) deque.peekFirst();
            } while (runnable != null);
        }
    }

    static void runFirst(Runnable runnable) {
        currentDeque.set(new ArrayDeque());
        runnable.run();
    }

    @Override
    public final void execute(Runnable runnable) {
        Deque deque = (Deque) currentDeque.get();
        if (deque == null || deque.size() > 1) {
            // The lambda reads the deque of the pool thread that runs it, not the caller's.
            this.executor.execute(() -> drain((Deque) currentDeque.get(), runnable));
        } else {
            drain(deque, runnable);
        }
    }

    @Override
    public final ExecutorService zzb() {
        return this.executor;
    }

    @Override
    public final Object zza() {
        return this.executor;
    }
}
