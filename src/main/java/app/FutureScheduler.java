package app;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import o.ExecutorWithFutures;

public interface FutureScheduler extends ScheduledExecutorService, ExecutorWithFutures {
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

    ObservableScheduledFuture<?> scheduleRunnable();

    <V> ObservableScheduledFuture<V> scheduleCallable();

    ObservableScheduledFuture<?> scheduleAtRate();

    ObservableScheduledFuture<?> scheduleWithDelay();
}
