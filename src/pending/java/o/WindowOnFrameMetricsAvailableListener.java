/*
 * Payload reader that publishes one output track whose format carries the given type, and writes
 * each consumed buffer as a single sample. init must run before consume. It stores the timestamp
 * source, generates an id, creates output 5 for that id and sends the initial format. consume
 * throws IllegalStateException if init has not run. It skips buffers while the timestamp or the
 * offset is unset, and re-sends the format whenever the offset changes.
 */
package o;

public final class WindowOnFrameMetricsAvailableListener implements PayloadReader {
    private TimestampSource source;
    private SampleOutput chain;
    private TrackFormat state;

    public WindowOnFrameMetricsAvailableListener(String str) {
        TrackFormat.Builder builder = new TrackFormat.Builder();
        builder.type = str;
        this.state = new TrackFormat(builder, (byte) 0);
    }

    @Override
    public final void init(TimestampSource timestampSource, OutputProvider outputProvider, IdGeneration.IdGenerator idGenerator) {
        this.source = timestampSource;
        idGenerator.generateNewId();
        // -2147483648 is Integer.MIN_VALUE. An id still equal to it means generateNewId produced
        // none, so no output is created.
        if (idGenerator.currentId != -2147483648) {
            this.chain = outputProvider.createOutput(idGenerator.currentId, 5);
            this.chain.setFormat(this.state);
            return;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    @Override
    public final void consume(DataBuffer buffer) {
        if (this.source != null) {
            Checks.checkNotNull(this.chain);
            long timestamp = this.source.getTimestamp();
            long offset = this.source.getOffset();
            // -9223372036854775807L marks an unset value.
            if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
                // The format is rebuilt and sent only when the offset changes. For example, with a
                // stored offset of 0 and a source offset of 500, one new format carrying 500 is
                // sent, and later buffers at 500 skip this step.
                if (offset != this.state.offset) {
                    TrackFormat.Builder builder = new TrackFormat.Builder(this.state, (byte) 0);
                    builder.offset = offset;
                    this.state = new TrackFormat(builder, (byte) 0);
                    this.chain.setFormat(this.state);
                }
                // This is the number of unread bytes. With position 4 and limit 20, 16 bytes are
                // written, and the same count goes into the sample metadata.
                int i = buffer.limit - buffer.position;
                this.chain.writeSampleData(buffer, i);
                this.chain.writeSampleMetadata(timestamp, 1, i, 0, null);
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }
}
