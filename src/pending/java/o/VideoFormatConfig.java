/*
 * Describes a video encoder configuration as abstract getters plus a builder, and turns those
 * values into an android MediaFormat. builder() returns the package's VideoFormatConfigImpl
 * builder with the profile preset to PROFILE_NONE and the colour format and I-frame interval set
 * to defaults. createMediaFormat reads every getter and writes it under the standard MediaFormat
 * key, adding the profile only when one was chosen.
 */
package o;

import android.media.MediaFormat;
import android.util.Size;

public abstract class VideoFormatConfig implements MediaFormatProvider {

    VideoFormatConfig() {}

    public abstract static class Builder {
        Builder() {}

        public abstract Builder setMimeType(String value);

        public abstract Builder setSize(Size size);

        public abstract Builder setFrameRate(int value);

        public abstract Builder setBitrate(int value);

        public abstract Builder setDefaultIFrameInterval();

        public abstract Builder setDefaultColorFormat();

        public abstract VideoFormatConfig build();
    }

    /**
     * Callers still need to supply the MIME type, size, frame rate and bitrate before build().
     */
    public static Builder builder() {
        VideoFormatConfigImpl.Builder builder = new VideoFormatConfigImpl.Builder();
        builder.profile = MediaFormatProvider.PROFILE_NONE;
        return builder.setDefaultColorFormat().setDefaultIFrameInterval();
    }

    public abstract String getMimeType();

    public abstract Size size();

    public abstract int getIFrameInterval();

    public abstract int getColorFormat();

    public abstract int getFrameRate();

    public abstract int getProfile();

    public abstract int getBitrate();

    @Override
    public MediaFormat createMediaFormat() {
        Size resolution = size();
        MediaFormat videoFormat =
                MediaFormat.createVideoFormat(
                        getMimeType(), resolution.getWidth(), resolution.getHeight());
        videoFormat.setInteger("color-format", getColorFormat());
        videoFormat.setInteger("bitrate", getBitrate());
        videoFormat.setInteger("frame-rate", getFrameRate());
        videoFormat.setInteger("i-frame-interval", getIFrameInterval());
        // With PROFILE_NONE the format carries no profile key at all.
        if (getProfile() != MediaFormatProvider.PROFILE_NONE) {
            videoFormat.setInteger("profile", getProfile());
        }
        return videoFormat;
    }
}
