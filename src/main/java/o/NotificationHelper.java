package o;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to assist with Notifications.
 *
 */
public final class NotificationHelper {

    private static final Object lock = new Object();
    private static final Object instanceLock = new Object();

    /**
     * The {@link Context} that we were created for.
     */
    private final Context context;

    /**
     * The {@link NotificationManager}.
     */
    private final NotificationManager notificationManager;

    private static Set<String> tags = new HashSet<>();

    /**
     * Get a {@link NotificationHelper} created for the given {@link Context}.
     * @param context {@link Context} to use to send Notifications.
     * @return a {@link NotificationHelper}.
     */
    public static NotificationHelper getInstance(Context context) {
        // Builds a new helper on every call; nothing is cached between calls.
        return new NotificationHelper(context);
    }

    /**
     * Create a {@link NotificationHelper} for the given {@link Context}.
     * @param context {@link Context} to use to send Notifications.
     */
    private NotificationHelper(Context context) {
        this.context = context;
        // The manager is fetched once here and is only read on API 24 and above.
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Check if notifications are enabled for this package.
     *
     * @return {@code true} if notifications are enabled
     */
    public final boolean areNotificationsEnabled() {
        // API 24 and above answer directly. Releases from API 19 up fall back to the app-ops check
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            // The op is checked for this app's uid together with its package name.
            int uid = appInfo.uid;

            // checkOpNoThrow and OP_POST_NOTIFICATION are reached through reflection.
            try {
                // Step 1: Get the AppOpsManager class.
                Class appOpsManagerClass = Class.forName(AppOpsManager.class.getName());

                // Step 2: Use the class to get the method that checks op no throws.
                Method checkOpNoThrowMethod = appOpsManagerClass.getMethod("checkOpNoThrow",
                        new Class[]{int.class, int.class, String.class});

                // Step 3: Use the class to get the field that contains the operation.
                Field opPostNotificationField = appOpsManagerClass.getDeclaredField(
                        "OP_POST_NOTIFICATION");

                // Step 4: Get the value of that field.
                final int opPostNotificationValue = ((Integer)opPostNotificationField.get(
                        Integer.class)).intValue();

                // Step 5: Invoke the method w/ AppOpsMgr object & grab return value.
                int mode = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, opPostNotificationValue,
                        uid, pkg)).intValue();
                // Only MODE_ALLOWED counts as enabled; any other mode reports notifications as
                // off.
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // If the reflective lookup or call fails, notifications are reported as enabled
                // rather than blocked.
                return true;
            }
        }
        // Below API 19 there is no per-app check, so notifications are always reported as enabled.
        return true;
    }
}
