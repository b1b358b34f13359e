/*
 * Picks integer camera settings: resolveValue remaps one value on devices with a known auto-flash
 * quirk, and resolveMode takes the first override found, checking the global set before the
 * per-device set, with 3 as the fallback.
 */
package app;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public class ModeResolver {
    public int resolveValue(final int mbr) {
        // When CrashWhenTakingPhotoWithAutoFlashAEModeQuirk is present, 2 becomes 1; all other values pass unchanged.
        return (DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null && mbr == 2) ? 1 : mbr;
    }

    /**
     * A global override wins even if a device override exists; 3 comes back only when neither
     * lookup finds one.
     */
    public int resolveMode(String filterString, final DeviceInfo info) {
        GlobalModeOverride node = GlobalOverrides.get(GlobalModeOverride.class);
        if (node != null) {
            return node.getMode();
        }
        // filterString and info together select which device override set is searched.
        DeviceModeOverride installedActivityNodes = DeviceOverrides.forDevice(filterString, info).get(DeviceModeOverride.class);
        if (installedActivityNodes != null) {
            return installedActivityNodes.getMode();
        }
        return 3;
    }
}
