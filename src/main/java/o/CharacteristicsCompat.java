package o;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Read access to a camera's characteristics, one key at a time.
 */
final class CharacteristicsCompat {
    private CharacteristicsCompat() {
    }

    interface Accessor {
        <T> T get(CameraCharacteristics.Key<T> key);
    }
}
