package common;

/**
 * Reports failures the app recovers from to the device log, through {@link Logger}.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Logger.logError(throwable);
    }

    /** Logs a message with no throwable. */
    public static void logMessage(String message) {
        Logger.error(message);
    }

    public static void logError(Throwable throwable) {
        log(throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Logger.error(message, throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }
}
