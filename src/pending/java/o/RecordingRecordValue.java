/*
 * An immutable value implementation of Recorder.RecordingRecord. It holds output options, a
 * callback executor, an event listener, an audio flag and a recording id. equals and hashCode
 * cover all five values and read the other side through its getters. Any RecordingRecord
 * implementation with the same values is therefore equal.
 */
package o;

import androidx.camera.video.Recorder;

import java.util.concurrent.Executor;

public final class RecordingRecordValue extends Recorder.RecordingRecord {

    @Override
    public final OutputOptions getOutputOptions() {
        return this.outputOptions;
    }

    private final OutputOptions outputOptions;

    @Override
    public final Executor getCallbackExecutor() {
        return this.callbackExecutor;
    }

    private final Executor callbackExecutor;

    @Override
    public final Consumer<RecordingEvent> getEventListener() {
        return this.eventListener;
    }

    private final Consumer<RecordingEvent> eventListener;

    @Override
    public final boolean hasAudioEnabled() {
        return this.hasAudioEnabled;
    }

    private final boolean hasAudioEnabled;

    @Override
    public final long getRecordingId() {
        return this.recordingId;
    }

    private final long recordingId;
    public RecordingRecordValue(OutputOptions outputOptions,
            Executor callbackExecutor, Consumer<RecordingEvent> eventListener, boolean hasAudioEnabled,
            long recordingId) {
        super();
        // Only the output options are null-checked. That is why equals and hashCode dereference
        // them directly but null-guard the executor and listener.
        if (outputOptions == null) {
            throw new NullPointerException("Null getOutputOptions");
        }
        this.outputOptions = outputOptions;
        this.callbackExecutor = callbackExecutor;
        this.eventListener = eventListener;
        this.hasAudioEnabled = hasAudioEnabled;
        this.recordingId = recordingId;
    }

    @Override
    public final String toString() {
        return "RecordingRecord{getOutputOptions=" + outputOptions + ", getCallbackExecutor=" + callbackExecutor + ", getEventListener=" + eventListener + ", hasAudioEnabled=" + hasAudioEnabled + ", getRecordingId=" + recordingId + "}";
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Recorder.RecordingRecord)) {
            return false;
        }
        Recorder.RecordingRecord that = (Recorder.RecordingRecord) object;
        return this.outputOptions.equals(that.getOutputOptions()) && (callbackExecutor != null ? callbackExecutor.equals(that.getCallbackExecutor()) : that.getCallbackExecutor() == null) && (eventListener != null ? eventListener.equals(that.getEventListener()) : that.getEventListener() == null) && hasAudioEnabled == that.hasAudioEnabled() && recordingId == that.getRecordingId();
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into an accumulator that is multiplied by 1000003 between steps. A
        // null executor or listener adds 0, and the boolean adds 1231 for true or 1237 for false.
        // The long id is folded to an int by XORing its high 32 bits into the low ones: id 5 adds
        // 5, and 1L<<32 adds 1.
        return ((((((((1000003 * (outputOptions.hashCode() ^ 1000003)) ^ (callbackExecutor == null ? 0 : callbackExecutor.hashCode())) * 1000003) ^ (eventListener == null ? 0 : eventListener.hashCode())) * 1000003) ^ (hasAudioEnabled ? 1231 : 1237)) * 1000003) ^ (int) (recordingId >>> 32 ^ recordingId));
    }
}
