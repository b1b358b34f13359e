package common;

import android.util.Log;

/**
 * Reports failures the app recovers from to the device log.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logError(Throwable throwable) {
        log(throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }
}
