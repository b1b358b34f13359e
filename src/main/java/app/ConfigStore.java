package app;

import android.content.Context;

/** One of the service's stores, kept over the application context. */
public class ConfigStore {
    public final Context context;
    public final ErrorListener errorListener;

    public ConfigStore(Context context, ErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }
}
