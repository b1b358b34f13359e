/*
 * Splits a stream's payload into subtitle samples written identically to one sink per
 * SubtitleInfo. createTracks must run first to fill the outputs array. packetStarted with bit 4
 * set opens a sample, and consume first checks two leading bytes, 32 then 0, before passing the
 * remaining bytes to every sink. packetFinished then writes sample metadata with the accumulated
 * size, but only when a timestamp was recorded. seek discards any sample in progress.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class SubtitleDataReader implements StreamReader {
    private boolean started;
    private int state;
    private int bytesWritten;
    private final List<PayloadReader.SubtitleInfo> subtitleInfos;
    private final TrackSink[] outputs;
    private long pendingTimeUs;

    public SubtitleDataReader(List<PayloadReader.SubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.outputs = new TrackSink[subtitleInfos.size()];
        // Long.MIN_VALUE + 1 marks "no timestamp"; packetFinished writes no metadata while it is
        // set.
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seek() {
        // Drops the sample in progress and its timestamp so data after a seek is not joined to
        // earlier bytes.
        this.started = false;
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(TrackOutputProvider extractorOutput, PayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            PayloadReader.SubtitleInfo subtitleInfo = this.subtitleInfos.get(i);
            // Each subtitle entry gets a fresh id before its track is requested.
            trackIdGenerator.generateNewId();
            // Integer.MIN_VALUE in trackId means no id was generated, which is treated as a misuse
            // error.
            if (trackIdGenerator.trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
            TrackSink output = extractorOutput.track(trackIdGenerator.trackId, 3);
            TrackFormat.Builder formatBuilder = new TrackFormat.Builder();
            if (trackIdGenerator.trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
            formatBuilder.id = trackIdGenerator.formatId;
            formatBuilder.sampleMimeType = "application/dvbsubs";
            formatBuilder.initializationData = Collections.singletonList(subtitleInfo.initializationData);
            formatBuilder.language = subtitleInfo.language;
            // Each sink's format carries its entry's initialization data and language.
            output.format(new TrackFormat(formatBuilder, (byte) 0));
            this.outputs[i] = output;
        }
    }

    @Override
    public final void packetStarted(long j, int i) {
        // Packets without bit 4 set are ignored and do not reset any state.
        if ((i & 4) == 0) {
            return;
        }
        this.started = true;
        // A packet without a timestamp keeps the previous pendingTimeUs, so the next sample reuses
        // it.
        if (j != -9223372036854775807L) {
            this.pendingTimeUs = j;
        }
        this.bytesWritten = 0;
        // State 2 makes consume expect byte 32 next, then byte 0 in state 1, before any payload is
        // copied.
        this.state = 2;
    }

    @Override
    public final void packetFinished() {
        if (this.started) {
            // Without a recorded timestamp the bytes already written get no metadata.
            if (this.pendingTimeUs != -9223372036854775807L) {
                for (TrackSink output : this.outputs) {
                    // The same timestamp and size go to every sink, since each received identical
                    // data.
                    output.sampleMetadata(this.pendingTimeUs, 1, this.bytesWritten, 0, null);
                }
            }
            this.started = false;
        }
    }

    @Override
    public final void consume(ParsableBytes parsableByteArray) {
        if (this.started) {
            // With no bytes yet, or a mismatched first byte, nothing is written; with no bytes the
            // state stays 2, so the check repeats on the next call.
            if (this.state == 2 && !checkBits(parsableByteArray, 32)) {
                return;
            }
            // With input bytes 32, 0, then 10 payload bytes, state goes 2 to 1 to 0 and 10 bytes
            // are copied; in state 0 both checks are skipped.
            if (this.state != 1 || checkBits(parsableByteArray, 0)) {
                int position = parsableByteArray.position;
                int bytesAvailable = parsableByteArray.limit - parsableByteArray.position;
                for (TrackSink output : this.outputs) {
                    // Rewinds to the same start for each sink, because sampleData advances the
                    // shared position.
                    parsableByteArray.setPosition(position);
                    output.sampleData(parsableByteArray, bytesAvailable);
                }
                // Counted once per consume, not per sink, since metadata reports one sample's
                // size.
                this.bytesWritten += bytesAvailable;
            }
        }
    }

    // Reads one byte; a mismatch stops writing the current sample.
    private boolean checkBits(ParsableBytes parsableByteArray, int byteValue) {
        // An empty buffer returns false without consuming a byte or changing the state.
        if (parsableByteArray.limit - parsableByteArray.position == 0) {
            return false;
        }
        if ((parsableByteArray.data[parsableByteArray.position++] & 255) != byteValue) {
            this.started = false;
        }
        // The state drops even on a mismatch, but started is then false, so later consume calls do
        // nothing until packetStarted opens a new sample.
        this.state--;
        return started;
    }
}
