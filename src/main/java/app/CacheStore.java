package app;

import android.content.Context;

/** One of the service's stores, kept over the application context. */
public class CacheStore {
    public final Context context;
    public final ErrorListener errorListener;

    public CacheStore(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }
}
