package app;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public final class ScheduleHelper {
    public static TaskScheduler requireScheduler(Callable<TaskScheduler> callable) {
        try {
            TaskScheduler call = callable.call();
            // A null scheduler is turned into a NullPointerException. Like any other failure, it
            // then goes through wrapOrThrow. That rethrows unchecked throwables and wraps checked
            // ones.
            if (call != null) {
                return call;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
