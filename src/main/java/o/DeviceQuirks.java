/*
 * Reports whether the device's brand is Sony and its model is G3125, comparing both
 * case-insensitively.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

public class DeviceQuirks implements Quirk
{
    static boolean isSonyG3125() {
        return matchesSonyG3125();
    }

    private static boolean matchesSonyG3125() {
        return "Sony".equalsIgnoreCase(Build.BRAND) && "G3125".equalsIgnoreCase(Build.MODEL);
    }
}
