package o;

/**
 * The context a {@link Logger} receives with each map of values it logs.
 */
public interface LogContext {
}
