package app;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface FutureScheduler extends ScheduledExecutorService, FutureExecutor {
    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return scheduleRunnable();
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduleCallable();
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return scheduleAtRate();
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    default ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return scheduleWithDelay();
    }

    ScheduledTask<?> scheduleRunnable();

    <V> ScheduledTask<V> scheduleCallable();

    ScheduledTask<?> scheduleAtRate();

    ScheduledTask<?> scheduleWithDelay();
}
