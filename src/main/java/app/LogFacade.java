/*
 * Sends each log message to every registered output. The outputs sit in one static list: add and
 * remove change it, and the level methods of Tagged walk it in order, handing each output the
 * priority, tag, message and throwable. DebugOutput is the built-in output and writes to the
 * Android system log.
 */
package app;

import android.util.Log;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's log outputs: a message logged under a tag goes to every output that was added. */
public final class LogFacade {
    /**
     * Copy-on-write, so a logging loop walks a snapshot. An output added or removed while messages
     * are being logged does not break that loop and only affects later messages.
     */
    private static final List<Output> OUTPUTS = new CopyOnWriteArrayList<>();

    private LogFacade() {
    }

    public static List<Output> outputs() {
        // Read-only view of the live list: callers see later adds and removes but cannot change
        // the list through it.
        return Collections.unmodifiableList(OUTPUTS);
    }

    public static void add(Output output) {
        // Duplicates are kept, so an output added twice receives each message twice, and one
        // remove call takes away only one of the copies.
        OUTPUTS.add(output);
    }

    public static void remove(Output output) {
        OUTPUTS.remove(output);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /** Where log messages go. */
    public abstract static class Output {
        public abstract void log(int priority, String tag, String message, Throwable throwable);
    }

    /** The output to the system log. */
    public static class DebugOutput extends Output {
        @Override
        public void log(int priority, String tag, String message, Throwable throwable) {
            // With a throwable, its stack trace follows the message on a new line. A null message
            // with a throwable becomes the text "null" followed by the trace.
            String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
            // A null tag falls back to the fixed default tag, and null text is logged as an empty
            // string.
            Log.println(priority, tag == null ? "PrireRo" : tag, text == null ? "" : text);
        }
    }

    /** Logs under one tag at the levels verbose, debug, warning and error. */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        private void log(int priority, Throwable throwable, String message) {
            for (Output output : OUTPUTS) {
                output.log(priority, tag, message, throwable);
            }
        }

        public void v(String message) {
            log(Log.VERBOSE, null, message);
        }

        public void d(String message) {
            log(Log.DEBUG, null, message);
        }

        public void d(Throwable throwable, String message) {
            log(Log.DEBUG, throwable, message);
        }

        public void w(String message) {
            log(Log.WARN, null, message);
        }

        public void w(Throwable throwable, String message) {
            log(Log.WARN, throwable, message);
        }

        public void e(String message) {
            log(Log.ERROR, null, message);
        }

        public void e(Throwable throwable, String message) {
            log(Log.ERROR, throwable, message);
        }
    }
}
