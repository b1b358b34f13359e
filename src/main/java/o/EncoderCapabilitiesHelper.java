/*
 * Static wrapper that returns the quality range reported by a MediaCodecInfo.EncoderCapabilities.
 */
package o;

import android.media.MediaCodecInfo;
import android.util.Range;

public final class EncoderCapabilitiesHelper {
    public static Range<Integer> getQualityRange(MediaCodecInfo.EncoderCapabilities encoderCapabilities) {
        return encoderCapabilities.getQualityRange();
    }
}
