/*
 * Reports whether both Build.BRAND and Build.MODEL match fixed strings, ignoring case.
 */
package o;

import android.os.Build;

public class DeviceModelFeature implements CoreFeature {
    /**
     * Package-visible route to the same answer.
     */
    static boolean isMatchingDevice() {
        return matchesBrandAndModel();
    }

    public static boolean matchesBrandAndModel() {
        return "".equalsIgnoreCase(Build.BRAND) && "".equalsIgnoreCase(Build.MODEL);
    }
}
