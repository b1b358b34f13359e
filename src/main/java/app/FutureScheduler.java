/*
 * Scheduled executor whose four standard scheduling methods are default methods that forward their
 * arguments unchanged to four abstract methods returning ObservableScheduledFuture. Implementers
 * write the typed variants, and callers using the plain ScheduledExecutorService methods still
 * receive those futures, typed as ScheduledFuture.
 */
package app;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import o.ExecutorWithFutures;

public interface FutureScheduler extends ScheduledExecutorService, ExecutorWithFutures {
    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return scheduleRunnable(runnable, delay, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduleCallable(callable, delay, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return scheduleAtRate(runnable, initialDelay, period, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return scheduleWithDelay(runnable, initialDelay, delay, unit);
    }

    /**
     * Backs schedule(Runnable, long, TimeUnit); the callable variant below backs
     * schedule(Callable, long, TimeUnit) in the same way.
     */
    ObservableScheduledFuture<?> scheduleRunnable(Runnable runnable, long delay, TimeUnit unit);

    <V> ObservableScheduledFuture<V> scheduleCallable(Callable<V> callable, long delay, TimeUnit unit);

    /**
     * Backs scheduleAtFixedRate, where period is measured between start times.
     */
    ObservableScheduledFuture<?> scheduleAtRate(Runnable runnable, long initialDelay, long period, TimeUnit unit);

    /**
     * Backs scheduleWithFixedDelay, where delay is measured from the end of one run to the start
     * of the next.
     */
    ObservableScheduledFuture<?> scheduleWithDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit);
}
