package common;

import android.app.Application;
import android.content.Context;

/**
 * Gives code without a context of its own the running application.
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application application() {
        return MainApplication.getInstance();
    }

    public static Context getContext() {
        return application();
    }

    /** The entry of the app's encoded-value table, as {@link MainApplication#dispatch} answers it. */
    public static Object dispatch(Object[] args, int key, int salt, int stamp) {
        return MainApplication.dispatch(args, key, salt, stamp);
    }
}
