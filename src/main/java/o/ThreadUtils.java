package o;

import android.os.Looper;

public final class ThreadUtils {

    /**
     * Returns true if the current thread is application's main thread.
     *
     * @return true if in main thread
     */
    public static boolean isMainThread() {
        // Compares thread objects, so this works on threads that have no Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Asserts that the current thread is application's main thread. If not, throws an {@link IllegalStateException}.
     */
    public static void assertMainThread() {
        // Call this at the start of code that must run on the main thread.
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
