package app;

/** The timing and flags of a media sample. */
public class SampleMetadata {
    public long presentationTimeUs;
    public int flags;
}
