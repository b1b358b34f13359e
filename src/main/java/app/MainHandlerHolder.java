/*
 * Holds one shared Handler bound to the main looper, created on first request with double-checked
 * locking on the class object. The volatile field lets callers after the first skip the lock.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import o.HandlerUtils;

public final class MainHandlerHolder {
    private static volatile Handler mainHandler;

    // Lazily creates the handler for the main looper once.
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return MainHandlerHolder.mainHandler;
        }
        Class<MainHandlerHolder> lockClass = MainHandlerHolder.class;
        synchronized (lockClass) {
            // Checked again under the lock, so threads racing past the first check still create
            // only one handler.
            if (MainHandlerHolder.mainHandler == null) {
                MainHandlerHolder.mainHandler = HandlerUtils.createHandler(Looper.getMainLooper());
                return MainHandlerHolder.mainHandler;
            }
            return MainHandlerHolder.mainHandler;
        }
    }

    private MainHandlerHolder() {
    }
}
