/*
 * A CameraX quirk that offers a static check of whether a camera's characteristics report the
 * legacy hardware support level.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.hardware.camera2.CameraCharacteristics;

public class CameraLevelChecker implements Quirk {

    /**
     * Check if the level is {@link android.hardware.camera2.CameraCharacteristics#INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY}
     */
    static boolean isLegacyHardwareLevel(CameraCharacteristicsWrapper characteristics) {
        Integer value = characteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing characteristic gives null and counts as not legacy; the Integer is unboxed for
        // the comparison only after the null check.
        return value != null && value
                == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
