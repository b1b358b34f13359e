package o;

import androidx.camera.core.impl.Quirk;

/** The quirk of devices whose camera reports output sizes too small to use. */
public final class SmallSizeQuirk implements Quirk {
    /** Whether this device is one of them; no device is known to be here. */
    static boolean isAffected() {
        return false;
    }
}
