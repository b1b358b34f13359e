/*
 * Adds nothing to CameraCharacteristicsWrapper; key lookups still go directly to the wrapped
 * characteristics.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

class CameraCharacteristicsWrapperImpl extends CameraCharacteristicsWrapper {
    CameraCharacteristicsWrapperImpl(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
