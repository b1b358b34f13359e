/*
 * Produces a fallback audio encoding config on each get call. It reads a bitrate range from the
 * spec, logs that the fallback bitrate is used, and gets a bitrate from
 * CamcorderProfileResolver.scaleBitrate. It then builds the config with the stored MIME type and
 * profile plus the channel count and sample rate from the audio settings.
 */
package o;

import android.util.Range;

import androidx.camera.video.internal.AudioSource;

public final class AudioEncCfgDefaultResolver implements ValueSupplier {
    private final String mimeType;
    private final int codecProfile;
    private final AudioBitrateSpec bitrateRangeSource;

    private final AudioSource.BuiltInFictitiousFunctionClassFactory audioSettings;

    @Override
    public final Object get() {
        // Delegates to createConfig, so every get reads the range, logs and builds a new config.
        return createConfig();
    }

    public final AudioEncodingConfig createConfig() {
        Range<Integer> bitrateRange = bitrateRangeSource.getBitrateRange();
        TagLogger.log("AudioEncCfgDefaultRslvr", "Using fallback AUDIO bitrate");
        // Passes 156000 with the settings' channel count, 2, the settings' sample rate, 48000 and
        // the range. The same two settings values also go to the builder, so the config's channel
        // count and sample rate match those given to the bitrate call.
        int bitrate = CamcorderProfileResolver.scaleBitrate(156000,
                audioSettings.findIgnoreUnknownProperties(), 2,
                audioSettings.native_onBookmarkMouseUpEvent(),
                48000,
                bitrateRange);
        return AudioEncodingConfig
                .builder()
                .setMimeType(mimeType)
                .setProfile(codecProfile)
                .setChannelCount(audioSettings.findIgnoreUnknownProperties())
                .setSampleRate(audioSettings.native_onBookmarkMouseUpEvent())
                .setBitrate(bitrate)
                .build();
    }

    public AudioEncCfgDefaultResolver(String mimeType, int codecProfile,
            AudioBitrateSpec bitrateRangeSource,
            AudioSource.BuiltInFictitiousFunctionClassFactory audioSettings) {
        this.mimeType = mimeType;
        this.codecProfile = codecProfile;
        this.bitrateRangeSource = bitrateRangeSource;
        this.audioSettings = audioSettings;
    }

}
