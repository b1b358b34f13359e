package app;

/** The state of a FileEntry. */
public enum FileStatus {
    INITIAL
}
