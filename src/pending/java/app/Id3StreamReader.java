/*
 * Pulls ID3 tags out of packetized data into one output track. createTracks must run first,
 * because consume and packetFinished throw if no output exists. packetStarted opens a tag on
 * aligned packets. consume collects the 10-byte header, checks it and reads the tag size, then
 * forwards the tag bytes. packetFinished commits the tag once exactly that many bytes have
 * arrived.
 */
package app;

public final class Id3StreamReader implements StreamReader {
    private SampleSink output;
    private boolean writingSample;
    // -9223372036854775807L marks an unset timestamp.
    private long sampleTimeUs = -9223372036854775807L;
    private final ByteReader headerBuffer = new ByteReader(10);
    /**
     * Stays 0 until a valid header has been parsed; packetFinished treats 0 as no tag.
     */
    private int sampleSize = 0;
    private int sampleBytesRead = 0;

    @Override // app.StreamReader
    public final void seek() {
        // Drops any partly read tag. The size and byte count are reset by the next packetStarted.
        this.writingSample = false;
        this.sampleTimeUs = -9223372036854775807L;
    }

    @Override // app.StreamReader
    public final void createTracks(TrackProvider trackProvider, PayloadReader.TrackIdGenerator idGenerator) {
        // The check after this call throws if the generator still holds no track id.
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        SampleSink track = trackProvider.track(idGenerator.trackId, 5);
        this.output = track;
        TrackFormat.Builder builder = new TrackFormat.Builder();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        builder.id = idGenerator.formatId;
        builder.sampleMimeType = "application/id3";
        track.setFormat(new TrackFormat(builder, (byte) 0));
    }

    @Override // app.StreamReader
    public final void packetStarted(long timeUs, int flags) {
        // Only packets with the data alignment flag start a new tag.
        if ((flags & 4) == 0) {
            return;
        }
        this.writingSample = true;
        // A packet without a timestamp keeps the previous one.
        if (timeUs != -9223372036854775807L) {
            this.sampleTimeUs = timeUs;
        }
        this.sampleSize = 0;
        this.sampleBytesRead = 0;
    }

    @Override // app.StreamReader
    public final void consume(ByteReader data) {
        if (this.output == null) {
            throw new IllegalStateException();
        }
        if (!this.writingSample) {
            return;
        }
        int bytesAvailable = data.limit - data.position;
        int bytesRead = this.sampleBytesRead;
        if (bytesRead < 10) {
            // Copies only the bytes still missing from the header. Copying does not move
            // data.position, so the header bytes are also forwarded to the output below.
            int min = Math.min(bytesAvailable, 10 - bytesRead);
            System.arraycopy(data.data, data.position, this.headerBuffer.data, this.sampleBytesRead, min);
            if (this.sampleBytesRead + min == 10) {
                this.headerBuffer.setPosition(0);
                // The header has to start with "ID3".
                if (73 != (this.headerBuffer.data[this.headerBuffer.position++] & 255)) {
                    ParserLog.warnInvalidHeader();
                    this.writingSample = false;
                    return;
                } else if (68 != (this.headerBuffer.data[this.headerBuffer.position++] & 255)) {
                    ParserLog.warnInvalidHeader();
                    this.writingSample = false;
                    return;
                } else if (51 != (this.headerBuffer.data[this.headerBuffer.position++] & 255)) {
                    ParserLog.warnInvalidHeader();
                    this.writingSample = false;
                    return;
                } else {
                    // Skips the version and flag bytes, which leaves the position at the four-byte
                    // size field.
                    this.headerBuffer.setPosition(this.headerBuffer.position + 3);
                    // The synchsafe size excludes the 10-byte header, so the header is added back
                    // to get the whole tag.
                    this.sampleSize = this.headerBuffer.readSyncSafeInt() + 10;
                }
            }
        }
        // Worked example: a size field of 100 gives a sampleSize of 110. If 60 bytes arrive first,
        // all 60 are sent; if 80 arrive next, only 50 are sent.
        int min2 = Math.min(bytesAvailable, this.sampleSize - this.sampleBytesRead);
        this.output.appendData(data, min2);
        this.sampleBytesRead += min2;
    }

    @Override // app.StreamReader
    public final void packetFinished() {
        int size;
        if (this.output == null) {
            throw new IllegalStateException();
        }
        // The tag is committed only when its full declared size has been forwarded.
        if (this.writingSample && (size = this.sampleSize) != 0 && this.sampleBytesRead == size) {
            long timeUs = this.sampleTimeUs;
            // A tag with no known timestamp is discarded, but it still ends the current tag.
            if (timeUs != -9223372036854775807L) {
                this.output.commitSample(timeUs, 1, this.sampleSize, 0, null);
            }
            this.writingSample = false;
        }
    }
}
