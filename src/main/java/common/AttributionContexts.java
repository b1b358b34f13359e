/*
 * Builds contexts that keep the attribution tag of a caller's context. On API level 30 and above,
 * a non-null tag read from the given context is reapplied to its application context or base
 * context. On older levels, or with a null tag, the plain context comes back. A separate walk
 * climbs the wrapper chain from the application context to find an Application instance.
 */
package common;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public final class AttributionContexts {

    /**
     * Groups the calls that exist only from API level 30, so each caller checks the SDK level
     * before using them.
     */
    static class AttributionHelper {

        static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }

        static Context createAttributionContext(Context context, String str) {
            return context.createAttributionContext(str);
        }

    }

    public static Context applicationContextWithAttribution(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The tag is read from the caller's own context, not from the application context, so the
        // result carries the caller's attribution.
        if (Build.VERSION.SDK_INT >= 30) {
            String attributionTag = AttributionHelper.getAttributionTag(context);
            if (attributionTag != null) {
                return AttributionHelper.createAttributionContext(applicationContext, attributionTag);
            }
        }
        return applicationContext;
    }

    public static Application findApplication(Context context) {
        // Unwraps getBaseContext step by step and returns null once it reaches a context that is
        // not a ContextWrapper without having met an Application.
        for (Context appContext = context.getApplicationContext(); (appContext instanceof ContextWrapper); appContext = ((ContextWrapper) appContext).getBaseContext()) {
            if (appContext instanceof Application) {
                return (Application) appContext;
            }
        }
        return null;
    }

    public static Context baseContextWithTag(ContextWrapper contextWrapper) {
        Context baseContext = contextWrapper.getBaseContext();
        if (Build.VERSION.SDK_INT >= 30) {
            String attributionTag = AttributionHelper.getAttributionTag(contextWrapper);
            if (attributionTag != null) {
                return AttributionHelper.createAttributionContext(baseContext, attributionTag);
            }
        }
        return baseContext;
    }
}
