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
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public static Context getContext() {
        return application();
    }
}
