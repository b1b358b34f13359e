/*
 * Adds a high-quality tonemap capture-request option to a session config builder, but only when
 * the tonemap quirk is registered for the device. The option is gathered in a builder, frozen into
 * immutable options and passed to the session builder.
 */
package o;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.SessionConfig;

public class TonemapModeConfigurer {
    public static void applyTonemapMode(SessionConfig.BuiltInFictitiousFunctionClassFactory builder) {
        // Only applies when the tonemap quirk is registered for this device
        if (((TonemapQuirk) QuirkRegistry.get(TonemapQuirk.class)) != null) {
            RequestOptionsConfig.Builder configBuilder = new RequestOptionsConfig.Builder();
            // 2 = CaptureRequest.TONEMAP_MODE_HIGH_QUALITY
            configBuilder.options.insert(RequestOptionsConfig.createOption(CaptureRequest.TONEMAP_MODE), Integer.valueOf(2));
            // Options are copied into an immutable set before being handed over.
            builder.effectTypeIsVoIP.effectTypeIsVoIP(new RequestOptionsConfig(ImmutableOptions.from(configBuilder.options)));
        }
    }
}
