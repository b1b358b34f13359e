/*
 * Flags a camera quirk that applies only to back-facing cameras on the two listed device models.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PixelCameraQuirk implements Quirk {
    private static final List<String> AFFECTED_MODELS = Arrays.asList(new String[]{"PIXEL 3A", "PIXEL 3A XL"});

    static boolean isAffected(CameraCharacteristicsWrapper characteristics) {
        // Upper-casing with Locale.US keeps the match independent of the device's default locale.
        if (!AFFECTED_MODELS.contains(Build.MODEL.toUpperCase(Locale.US))) {
            return false;
        }
        // 1 is CameraCharacteristics.LENS_FACING_BACK.
        if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            return true;
        }
        // Front and other lens directions are not affected.
        return false;
    }
}
