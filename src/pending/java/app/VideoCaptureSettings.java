/*
 * Wraps a ConfigBundle and exposes it as the Config. It reads the video output option through
 * retrieveOption and always reports input format 34.
 */
package app;

import androidx.camera.video.VideoOutput;

public final class VideoCaptureSettings<T extends VideoOutput> implements UseCaseSettings<VideoCaptureUseCase<T>>, ConfigHolder, InputFormatConfig {
    /**
     * Option keyed by this string and typed as VideoOutput. The value is looked up under this key
     * by getVideoOutput.
     */
    public static final androidx.camera.core.impl.Config.Option<VideoOutput> VIDEO_OUTPUT_OPTION = new ConfigOption<>("camerax.video.VideoCapture.videoOutput", VideoOutput.class, null);
    private final ConfigBundle config;

    public VideoCaptureSettings(ConfigBundle configBundle) {
        this.config = configBundle;
    }

    public final T getVideoOutput() {
        // The stored VideoOutput is cast unchecked to the caller's type T.
        return (T) retrieveOption(VIDEO_OUTPUT_OPTION);
    }

    @Override // app.ConfigHolder
    public final androidx.camera.core.impl.Config getConfig() {
        return this.config;
    }

    @Override // app.InputFormatConfig
    public final int getInputFormat() {
        return 34;
    }
}
