package o;

/** The state of an audio recording. */
public enum AudioRecordState {
    ACTIVE,
    INACTIVE,
    DISABLED
}
