package internal;

import java.util.List;

/** Writes log entries in batches: started, written, then closed. */
public interface LoggingWriter {
    void start();

    void write(List<LogEntry> entries);

    void close();

    /** Counts one more trace written. */
    void incrementTraceCount();
}
