/*
 * Static pass-throughs to Android audio APIs: they read a codec's minimum input channel count and
 * its input channel-count ranges, and set a Context on an AudioRecord.Builder.
 */
package o;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

public final class ParticipantsService {

    public static int getMinInputChannelCount(MediaCodecInfo.AudioCapabilities capabilities) {
        return capabilities.getMinInputChannelCount();
    }

    public static Range<Integer>[] getInputChannelCountRanges(MediaCodecInfo.AudioCapabilities capabilities) {
        return capabilities.getInputChannelCountRanges();
    }

    public static void setBuilderContext(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }
}
