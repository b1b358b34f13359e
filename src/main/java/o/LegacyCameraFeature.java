/*
 * Reports feature type 2 and checks whether a camera reports hardware level 2 while running on API
 * level 21.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class LegacyCameraFeature implements CoreFeature
{
    static boolean isLegacyDevice(final androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics) {
        final Integer n = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level counts as not matching.
        return n != null && n == 2 && Build.VERSION.SDK_INT == 21;
    }
    
    @Override
    public int getType() {
        return 2;
    }
}
