/*
 * Builds a fresh video encoder configuration on each get call from the camera's capabilities, a
 * name and a target resolution. The bitrate comes from scaleAndClampBitrate, which is given a base
 * of 14,000,000 for 30 fps at 1280x720 and the camera's bitrate range.
 */
package o;

import android.util.Range;
import android.util.Size;

public class VideoConfigSupplier implements ValueSupplier {
    private static final Size DEFAULT_RESOLUTION = new Size(1280, 720);
    private final VideoCapabilities camera;
    private final String name;
    private final Size resolution;

    public VideoConfigSupplier(String name, VideoCapabilities videoCapabilities, Size resolution) {
        this.name = name;
        this.camera = videoCapabilities;
        this.resolution = resolution;
    }

    public VideoEncoderConfig createConfig() {
        int frameRate = VideoConfigUtils.resolveFrameRate(this.camera);
        Range<Integer> bitrateRange = this.camera.getBitrateRange();
        String tag = "VidEncCfgDefaultRslvr";
        String message = "Using fallback VIDEO bitrate";
        // The fallback message is logged on every call.
        AppLog.log(tag, message);
        // Arguments pair actual and reference values: frame rate then 30, width then 1280, height
        // then 720.
        int bitrate = VideoConfigUtils.scaleAndClampBitrate(14000000, frameRate, 30, this.resolution.getWidth(), DEFAULT_RESOLUTION.getWidth(), this.resolution.getHeight(), DEFAULT_RESOLUTION.getHeight(), bitrateRange);
        return VideoEncoderConfig.builder().setName(this.name).setResolution(this.resolution).setBitrate(bitrate).setFrameRate(frameRate).build();
    }

    @Override
    public Object get() {
        return createConfig();
    }
}
