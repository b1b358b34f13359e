package internal;

/** One entry a LoggingWriter writes. */
public final class LogEntry {
}
