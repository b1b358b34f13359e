/*
 * Lazily builds one shared holder for the config, session, cache and event stores. Only the first
 * caller's context and listener are used; later arguments are ignored.
 */
package app;

import android.content.Context;

public class ServiceHolder {
    private static ServiceHolder INSTANCE;
    public ConfigStore config;
    public CacheStore cache;
    public EventStore events;
    public SessionStore session;

    public static ServiceHolder getInstance(Context context, ErrorListener errorListener) {
        ServiceHolder serviceHolder;
        // Locking on the class means only one thread creates the instance.
        synchronized (ServiceHolder.class) {
            if (INSTANCE == null) {
                INSTANCE = new ServiceHolder(context, errorListener);
            }
            serviceHolder = INSTANCE;
        }
        return serviceHolder;
    }

    private ServiceHolder(Context context, ErrorListener errorListener) {
        // Each store receives the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        this.config = new ConfigStore(applicationContext, errorListener);
        this.session = new SessionStore(applicationContext, errorListener);
        this.cache = new CacheStore(applicationContext, errorListener);
        this.events = new EventStore(applicationContext, errorListener);
    }
}
