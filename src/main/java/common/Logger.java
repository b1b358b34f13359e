/*
 * Static wrappers over android.util.Log. Overloads without a tag write under the fixed TAG, and
 * those with one pass the caller's tag through. The level follows the method: error, e, logError,
 * exception and logException at error; warn and logWarning at warning; debug at debug; log at
 * info.
 */
package common;

import android.util.Log;

/**
 * Writes the app's log entries to the device log, under the caller's tag or the app's.
 */
public final class Logger {
    /**
     * The tag every tagless overload writes under.
     */
    private static final String TAG = "PrireRo";

    private Logger() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Takes a throwable but still writes at info level, with its stack trace.
     */
    public static void log(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logError(String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        // A null throwable logs the text "null" with no stack trace; otherwise its message,
        // possibly "null" as well, comes with the trace.
        Log.e(TAG, String.valueOf(throwable == null ? null : throwable.getMessage()), throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void exception(Throwable throwable) {
        // Unlike logError(Throwable), this calls getMessage directly, so a null throwable throws
        // NullPointerException.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void exceptionWithMessage(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    /** A warning whose arguments are the tag and the message. */
    public static Object warnArgs(Object[] args, int key, int salt, int stamp) {
        // args needs at least two entries, else ArrayIndexOutOfBoundsException; key, salt and
        // stamp are not read, and the result is always null.
        Log.w(String.valueOf(args[0]), String.valueOf(args[1]));
        return null;
    }

    /** A debug entry whose arguments are the tag and the message. */
    public static Object dispatch(Object[] args, int key, int salt, int stamp) {
        // Same layout as warnArgs, args[0] the tag and args[1] the message, both through
        // String.valueOf, at debug level.
        Log.d(String.valueOf(args[0]), String.valueOf(args[1]));
        return null;
    }
}
