/*
 * Gets a Scheduler from a Callable, rejects a null result and rethrows any failure through
 * ExceptionHelper.wrapOrThrow.
 */
package app;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;

public final class ScheduleHelper {
    public static Scheduler requireScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler call = callable.call();
            if (call != null) {
                return call;
            }
            // This is thrown inside the try, so it also goes through wrapOrThrow.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
