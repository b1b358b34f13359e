/*
 * Forwards playback-parameter changes to a DefaultAudioSink. It stores the new parameters and
 * notifies the sink's listener only when they differ from the value accessconstructMessage
 * returns.
 */
package o;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class PlaybackParametersSetter implements PlaybackParamsNotifier.Listener {
    public final DefaultAudioSink sink;

    @Override
    public final void setPlaybackParameters(PlaybackParams playbackParameters) {
        DefaultAudioSink defaultAudioSink = this.sink;
        // Must be called on the sink's own looper thread.
        if (defaultAudioSink.findIgnoreUnknownProperties_3 != Looper.myLooper()) {
            // Calls from any other looper fail here, before any sink state is touched.
            throw new IllegalStateException();
        }
        // Equal parameters do nothing, so repeating the same value never notifies the listener
        // again.
        if (!playbackParameters.equals(defaultAudioSink.accessconstructMessage())) {
            defaultAudioSink.effectTypeIsVoIP_3 = playbackParameters;
            AudioSink.ProtoBufTypeBuilder listener = defaultAudioSink.native_onBookmarkMouseUpEvent_3;
            // When the listener field is null, the new parameters are stored without notification.
            if (listener != null) {
                listener.native_onBookmarkMouseUpEvent();
            }
        }
    }

    public PlaybackParametersSetter(DefaultAudioSink sink) {
        this.sink = sink;
    }
}
