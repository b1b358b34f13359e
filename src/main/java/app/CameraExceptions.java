/*
 * Converts a Camera2 compat access exception into CameraX's unavailable-camera exception by
 * translating its reason code and passing the original exception along with it.
 */
package app;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

public final class CameraExceptions {
    // Reasons 1-5 keep their value, 10001 becomes 6 and any other reason 0.
    public static CameraUnavailableException toCameraUnavailableException(CameraAccessExceptionCompat compat) {
        int reason = compat.getReason();
        int i = 1;
        // Each level sets i to the next candidate before testing it. A reason of 3 fails two tests
        // and leaves i at 3, while 7 reaches the last test and yields 0.
        if (reason != 1) {
            i = 2;
            if (reason != 2) {
                i = 3;
                if (reason != 3) {
                    i = 4;
                    if (reason != 4) {
                        i = 5;
                        if (reason != 5) {
                            i = reason != 10001 ? 0 : 6;
                        }
                    }
                }
            }
        }
        return new CameraUnavailableException(i, compat);
    }
}
