package o;

import android.util.Log;

/** The Android side of {@link LogAdapter#forClass}: logs at debug level under the class's name. */
public final class AndroidLogAdapter extends LogAdapter {
    private final String tag;

    public AndroidLogAdapter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void log(String message) {
        Log.d(tag, message);
    }
}
