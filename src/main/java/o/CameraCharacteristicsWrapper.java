/*
 * Serves camera characteristic lookups by passing each key straight to the wrapped
 * CameraCharacteristics, as the CharacteristicsCompat accessor.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

class CameraCharacteristicsWrapper implements CharacteristicsCompat.Accessor {
    protected final CameraCharacteristics characteristics;

    CameraCharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
