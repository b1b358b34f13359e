package o;

/** An event of the log, of a numeric type. */
public interface LogEvent {
    int getType();
}
