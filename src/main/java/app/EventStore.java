package app;

import android.content.Context;

/** One of the service's stores, kept over the application context. */
public class EventStore {
    public final Context context;
    public final ErrorListener errorListener;

    public EventStore(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }
}
