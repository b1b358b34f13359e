/*
 * Lazily creates one shared scheduled executor that runs work through a Handler on the main
 * looper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

final class MainThreadExecutor {
    private static volatile ScheduledExecutorService executor = null;

    private MainThreadExecutor() {
    }

    static ScheduledExecutorService getExecutor() {
        if (executor != null) return executor;

        synchronized (MainThreadExecutor.class) {
            // Rechecked under the lock so concurrent first callers create one instance; volatile
            // publishes it to other threads.
            if (executor != null) return executor;

            executor = new HandlerScheduledExecutorService(new Handler(Looper.getMainLooper()));
        }
        return executor;
    }
}
