/*
 * Reports whether the current user is unlocked: on API 24 and later it asks UserManager, and on
 * earlier releases it always returns true.
 */
package app;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserUnlockState {
    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Impl.isUserUnlocked(context);
        }
        return true;
    }

    /**
     * Keeping the API 24 UserManager call in a nested class means it is only reached after the SDK
     * check.
     */
    static class Api24Impl {
        static boolean isUserUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
