/*
 * Checks or notes app operations with fallbacks for older Android versions. On API 29 and up,
 * checkOp asks AppOpsManager twice. It first checks the calling uid with the given package, then
 * checks the given uid with this context's op package, and returns the first result that is not
 * allowed. Below 29 it falls back to noteOpNoThrow, which notes a proxy op on API 23 and up and
 * returns 1 below that. permissionToOp gives null below 23.
 */
package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsHelper {
    public static int checkOp(Context context, int uid, String op, String packageName) {
        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = Api29Impl.getAppOpsManager(context);
            // Binder.getCallingUid is the uid of the process in the current IPC call, or this
            // process's own uid when there is no IPC call.
            int callerResult = Api29Impl.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName);
            // Example: if the caller check gives 0 (allowed), the second check on uid decides the
            // result; if it gives 1, that 1 is returned and uid is never checked.
            return callerResult == 0 ? Api29Impl.checkOpNoThrow(appOpsManager, op, uid, Api29Impl.getOpPackageName(context)) : callerResult;
        }
        // On this path the uid argument is ignored.
        return AppOpsHelper.noteOpNoThrow(context, op, packageName);
    }

    public static int noteOpNoThrow(Context context, String op, String packageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = Api23Impl.getSystemService(context, AppOpsManager.class);
            return Api23Impl.noteProxyOpNoThrow(appOpsManager, op, packageName);
        }
        return 1;
    }

    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.permissionToOp(permission);
        }
        return null;
    }

    static class Api29Impl {
        static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            // A missing service gives 1, the value of AppOpsManager.MODE_IGNORED, so the op reads
            // as not allowed instead of throwing.
            if (appOpsManager == null) {
                return 1;
            }
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }

    static class Api23Impl {
        static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        /**
         * This is the throwing variant; noteOpNoThrow goes through the no-throw method below.
         */
        static int noteProxyOp(AppOpsManager appOpsManager, String op, String packageName) {
            return appOpsManager.noteProxyOp(op, packageName);
        }

        static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String packageName) {
            return appOpsManager.noteProxyOpNoThrow(op, packageName);
        }

        static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }
    }
}
