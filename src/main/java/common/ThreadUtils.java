/*
 * Builds background execution helpers: a named, lazily started single-thread executor and an
 * asynchronous Handler for a given Looper.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import o.NamedThreadFactory;

public final class ThreadUtils {
    // Single-thread executor whose idle thread is released after 15 seconds.
    public static ThreadPoolExecutor createExecutor(String str) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(str);
        // Core size 0 with an unbounded queue means tasks queue up and run one at a time, in
        // submission order, on at most one thread.
        ThreadPoolExecutor threadpoolexecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadpoolexecutor.allowCoreThreadTimeOut(true);
        return threadpoolexecutor;
    }

    public static class HandlerFactory {
        public static Handler createHandler(Looper looper) {
            // Asynchronous handlers' messages are not held back by synchronization barriers; this
            // call needs API 28 or later.
            return Handler.createAsync(looper);
        }
    }
}
