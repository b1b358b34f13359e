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
