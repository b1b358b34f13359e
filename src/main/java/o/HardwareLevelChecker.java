/*
 * Quirk type with a static check for cameras reporting the legacy hardware level.
 */
package o;

import androidx.camera.core.impl.Quirk;

import android.hardware.camera2.CameraCharacteristics;

public class HardwareLevelChecker implements Quirk {

    /**
     * Returns true if the hardware level is legacy.
     */
    static boolean isLegacyHardwareLevel(CameraCharacteristicsWrapper cameraCharacteristics) {
        Integer level = (Integer) cameraCharacteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing level counts as not legacy, and the null check keeps the comparison from
        // unboxing a null Integer.
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
