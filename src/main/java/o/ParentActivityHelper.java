/*
 * Resolves the parent activity used for up navigation and builds an Intent for it. The name comes
 * from the manifest through PackageManager: the platform parentActivityName attribute when it is
 * available, otherwise the "android.support.PARENT_ACTIVITY" meta-data entry. If the parent
 * declares no parent of its own, the Intent is a main-activity launch intent; otherwise it only
 * targets the component.
 */
package o;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class ParentActivityHelper {
    public static Intent getParentIntent(Activity activity) {
        // On SDK 16 and later the platform resolver is tried first; a null result falls through to
        // the manifest lookup below.
        if (Build.VERSION.SDK_INT >= 16) {
            Intent parentActivityIntent = Compat.parentActivityIntent(activity);
            if (parentActivityIntent != null) {
                return parentActivityIntent;
            }
        }
        String parentActivityName = getParentActivityName(activity);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            // The lookup runs on the parent itself. When the parent has no parent,
            // makeMainActivity gives an ACTION_MAIN intent with the launcher category. Lookup
            // failures return null here instead of throwing.
            if (findParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Intent getParentIntentFromComponent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String findParentActivityName = findParentActivityName(context, componentName);
        if (findParentActivityName == null) {
            return null;
        }
        // The parent is placed in the given component's package, while a relative name has already
        // been expanded with the context's package name.
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), findParentActivityName);
        if (findParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    public static String getParentActivityName(Activity activity) {
        try {
            return findParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing manifest entry for the caller's own activity becomes an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    private static String findParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName;
        // The flags argument differs for SDK 29 and later, for 24 to 28, and for older releases.
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : Build.VERSION.SDK_INT >= 24 ? 787072 : 640);
        if (Build.VERSION.SDK_INT >= 16 && (parentActivityName = activityInfo.parentActivityName) != null) {
            return parentActivityName;
        }
        if (activityInfo.metaData == null) {
            return null;
        }
        String string = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot marks a name relative to the package: ".ui.Main" in package "a.b" becomes
        // "a.b.ui.Main".
        if (string.charAt(0) != '.') {
            return string;
        }
        return new java.lang.StringBuilder().append(context.getPackageName()).append(string).toString();
    }

    /**
     * Thin pass-throughs to the Activity up-navigation methods.
     */
    public static class Compat {
        public static boolean navigateUpTo(Activity activity, Intent intent) {
            return activity.navigateUpTo(intent);
        }

        public static boolean shouldRecreateTaskUp(Activity activity, Intent intent) {
            return activity.shouldUpRecreateTask(intent);
        }

        static Intent parentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }
    }
}
