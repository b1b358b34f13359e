package o;

import java.util.Map;

/**
 * Receives a map of values to log together with its log context.
 */
public interface Logger {
    void log(final Map<String, ?> map, final LogContext logContext);

    /** A debug line of the activation presenters, through common.Logger. */
    static void logDebug(String message) {
        common.Logger.debug(message);
    }

    /** An error line of the activation presenters, through common.Logger. */
    static void logError(String message) {
        common.Logger.error(message);
    }
}
