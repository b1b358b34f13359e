/*
 * Reads the animator duration scale from global settings on API 17 and up, from system settings on
 * 16, and otherwise uses 1.0, which is also the default when the setting is unset.
 */
package internal;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorScale {
    public static float readAnimatorDurationScale(ContentResolver resolver) {
        return Build.VERSION.SDK_INT >= 17?Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0F):(Build.VERSION.SDK_INT == 16?Settings.System.getFloat(resolver, "animator_duration_scale", 1.0F):1.0F);
    }
}
