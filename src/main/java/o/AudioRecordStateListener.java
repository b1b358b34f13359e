/*
 * Single-method callback that receives an AudioRecordState value on each reported change.
 */
package o;

public interface AudioRecordStateListener {
    void onAudioRecordStateChanged(AudioRecordState state);
}
