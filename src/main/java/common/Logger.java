package common;

import android.util.Log;

/**
 * Writes the app's warnings and errors to the device log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
