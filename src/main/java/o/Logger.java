package o;

import java.util.Map;

/**
 * Receives a map of values to log together with its log context.
 */
public interface Logger {
    void log(final Map<String, ?> map, final LogContext logContext);
}
