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
}
