package common;

/**
 * The app's log: messages go to the device log under one tag, through [Logger].
 */
public final class AppLog {

    private AppLog() {
    }

    public static void e(Throwable throwable, String message) {
        Logger.error(message, throwable);
    }

    public static void e(String message) {
        Logger.error(message);
    }

    public static void error(String tag, String message) {
        Logger.error(tag + ": " + message);
    }

    public static void w(String message) {
        Logger.warn(message);
    }

    public static void log(String message) {
        Logger.log(message);
    }
}
