package app;

/** How a StreamReader is attached to its output. */
public final class ReaderSetup {
    private ReaderSetup() {
    }

    /** The track a reader writes: its id. */
    public static final class Options {
        public final int trackId;

        public Options(int trackId) {
            this.trackId = trackId;
        }
    }
}
