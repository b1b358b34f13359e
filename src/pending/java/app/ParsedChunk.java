/*
 * Loads one chunk by streaming its source through a ChunkParser, and can resume after an
 * interruption. The first load points the output at the sample offset and initializes the parser
 * with start and end times shifted by that offset. Each load opens the source from the saved
 * position and reads until the parser stops or cancel is set, and it saves the new position even
 * on error. The chunk counts as finished only when a load ends without cancellation.
 */
package app;

import java.io.IOException;

public final class ParsedChunk extends LoadableChunk {
    private volatile boolean canceled;
    private long currentPosition;
    private boolean finished;
    private final int flags;
    private final long offset;
    private final ChunkParser parser;

    public ParsedChunk(DataSource dataSource, SourceSpec spec, ChunkFormat format, int i, Object obj, long j, long j2, long j3, long j4, long j5, int flags, long offset, ChunkParser parser) {
        super(dataSource, spec, format, i, obj, j, j2, j3, j4, j5);
        this.flags = flags;
        this.offset = offset;
        this.parser = parser;
    }

    @Override
    public final long getNextIndex() {
        // Moves ahead from this chunk's index by flags; for example, index 10 with flags 3 gives
        // 13.
        return this.chunkIndex + this.flags;
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        // Parser setup runs only on the first attempt, so a resumed load keeps the parser's state.
        // Without an output the chunk cannot load.
        if (this.currentPosition == 0) {
            ChunkOutput chunkOutput = this.output;
            if (chunkOutput != null) {
                chunkOutput.setSampleOffset(this.offset);
                // -9223372036854775807L marks an unset time and is passed on unchanged.
                this.parser.init(chunkOutput, this.startTime == -9223372036854775807L ? -9223372036854775807L : this.startTime - this.offset, this.endTime != -9223372036854775807L ? this.endTime - this.offset : -9223372036854775807L);
            } else {
                throw new IllegalStateException();
            }
        }
        try {
            SourceSpec subrange = this.spec.subrange(this.currentPosition);
            SourceInput sourceInput = new DefaultSourceInput(this.dataSource, subrange.position, this.dataSource.open(subrange));
            try {
                while (!this.canceled && this.parser.read(sourceInput)) {
                }
            } finally {
                // The position is stored relative to the spec start so the next load can resume
                // through subrange. For example, a spec at 1000 and input at 1500 stores 500.
                this.currentPosition = sourceInput.getPosition() - this.spec.position;
            }
        } finally {
            DataSource source = this.dataSource;
            if (source != null) {
                try {
                    source.close();
                } catch (IOException unused) {
                }
            }
        }
        this.finished = !this.canceled;
    }
}
