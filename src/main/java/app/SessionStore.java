package app;

import android.content.Context;

/** One of the service's stores, kept over the application context. */
public class SessionStore {
    public final Context context;
    public final ErrorListener errorListener;

    public SessionStore(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }
}
