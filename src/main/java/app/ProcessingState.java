package app;

/** The stage a media processing run is in. */
public enum ProcessingState {
    IDLE,
    RUNNING,
    FINISHED
}
