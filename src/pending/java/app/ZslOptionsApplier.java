/*
 * Writes the CONTROL_ENABLE_ZSL capture request key into a CaptureRequestConfig builder's options.
 * The key is wrapped as a Config option through createCaptureRequestOption, and it is written only
 * on devices where DeviceQuirks returns a ZslQuirk.
 */
package app;

import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.impl.Config;

public class ZslOptionsApplier {
    /** When the ZSL quirk is present, enables ZSL for mode 0 and disables it for mode 1. */
    public void applyZsl(int mode, CaptureRequestConfig.Builder builder) {
        // With no quirk, or with any mode other than 0 or 1, the builder is left unchanged.
        if (((ZslQuirk) DeviceQuirks.get(ZslQuirk.class)) != null) {
            if (mode == 0) {
                CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                Boolean enabled = Boolean.valueOf(true);
                Config.Option option = CaptureRequestConfig.createCaptureRequestOption(key);
                builder.options.insertOption(option, enabled);
            } else if (mode == 1) {
                CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                Boolean enabled = Boolean.valueOf(false);
                Config.Option option = CaptureRequestConfig.createCaptureRequestOption(key);
                builder.options.insertOption(option, enabled);
            }
        }
    }
}
