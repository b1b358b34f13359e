/*
 * LoggingWriter that accepts and discards every call, letting logging code run with no output;
 * toString shows an empty writer.
 */
package internal;

import java.util.List;

public final class NoOpLoggingWriter implements LoggingWriter {
   @Override
   public final void start() {
   }

   @Override
   public final void write(List<LogEntry> entries) {
   }

   @Override
   public final void close() {
   }

   @Override
   public final void incrementTraceCount() {
   }

   @Override
   public final String toString() {
      return "LoggingWriter { }";
   }
}
