/*
 * Wraps two Android audio calls as static methods: reading an AudioRecord timestamp for the given
 * time base, and reading a recording configuration's client audio session id.
 */
package o;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

public final class AudioCaptureHelper {
    public static int readTimestamp(AudioRecord audioRecord, AudioTimestamp audioTimestamp, int i) {
        return audioRecord.getTimestamp(audioTimestamp, i);
    }

    public static int getClientSessionId(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.getClientAudioSessionId();
    }
}
