package app;

import android.util.Log;

/** The log of the MP4 box classes, tagged with a class's simple name. */
public final class BoxLogger {
    private final String tag;

    private BoxLogger(String tag) {
        this.tag = tag;
    }

    public static BoxLogger getLogger(Class<?> type) {
        return new BoxLogger(type.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
