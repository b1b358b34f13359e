package app;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public class ModeResolver {
    public int resolveValue(final int mbr) {
        // When CrashWhenTakingPhotoWithAutoFlashAEModeQuirk is present, 2 becomes 1; all other values pass unchanged.
        return (DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null && mbr == 2) ? 1 : mbr;
    }
}
