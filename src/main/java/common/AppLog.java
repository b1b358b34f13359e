package common;

import android.util.Log;

/**
 * The app's log: messages go to the device log under one tag.
 */
public final class AppLog {

    private static final String TAG = "PrireRo";

    private AppLog() {
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
