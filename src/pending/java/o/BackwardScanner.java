/*
 * Loads a stream in resumable pieces, feeding it to a SegmentExtractor until the extractor stops
 * or the load is canceled. It remembers how far it got, so the next load continues from there.
 */
package o;

import java.io.IOException;

public final class BackwardScanner extends LoadTask {
    private final SegmentExtractor extractor;
    SegmentExtractor.Output output;
    /**
     * Volatile so that a cancelLoad call from another thread is seen by the read loop.
     */
    private volatile boolean canceled;
    private long nextPosition;

    public BackwardScanner(StreamSource exoPlayer, StreamSpec format, TrackSelectionInfo exoTrackSelection, int selectionReason, Object selectionData, SegmentExtractor hlsMediaChunkExtractor) {
        super(exoPlayer, format, 2, exoTrackSelection, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = hlsMediaChunkExtractor;
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        // The extractor is initialised only before the first byte has been read.
        if (this.nextPosition == 0L) {
            this.extractor.init(this.output, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // Resume reading from where the previous load stopped.
            StreamSpec remaining = this.spec.subrange(this.nextPosition);
            InputReader hlsMediaChunk = new DefaultInputReader(this.source, remaining.position, this.source.open(remaining));
            try {
                while (!this.canceled && this.extractor.read(hlsMediaChunk)) {
                }
            } finally {
                // Stored relative to the spec start, even when reading fails. For example, a spec
                // position of 1000 and a reader position of 1500 give 500 for the next subrange.
                this.nextPosition = hlsMediaChunk.getPosition() - this.spec.position;
            }
        } finally {
            StreamSource source = this.source;
            if (source != null) {
                try {
                    // A failure while closing is ignored.
                    source.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
