/*
 * Sets up a SearchSeeker for a stream described by StreamInfo, using SampleTimeConverter for times
 * and the nested SegmentReader to find frames. The reader scans peeked bytes for a 16-bit sync
 * marker and confirms each candidate with FrameHeaderChecker, which writes the frame's sample
 * number into a shared SampleNumberHolder. Each search compares the target with the frame found at
 * the current spot and with the next frame at least max(6, minFrameSize) bytes further on.
 */
package o;

import java.io.IOException;
import java.util.Objects;

final class SegmentTimingSource extends SearchSeeker {
    static final class SegmentReader implements SearchSeeker.TimestampSearcher {
        private final int frameStartMarker;
        private final StreamInfo streamInfo;
        private final FrameHeaderChecker.SampleNumberHolder sampleNumberHolder;

        @Override
        public final SearchSeeker.SearchResult searchForTimestamp(SeekableInput input, long targetSample) throws IOException {
            long searchPosition = input.getPosition();
            long leftSample = findNextFrame(input);
            long leftPosition = input.getPeekPosition();
            // Skipping at least this many bytes moves the peek past the header just found; without
            // it, the second scan would stop on the same frame.
            input.advancePeekPosition(Math.max(6, this.streamInfo.minFrameSize));
            long rightSample = findNextFrame(input);
            long rightPosition = input.getPeekPosition();
            // Example: if left is 4096 and right is 8192, a target of 5000 lies in [left, right)
            // and yields the left frame's position. A target of 9000 moves the search on to the
            // right frame, and a target of 3000 reports the left sample against the original read
            // position.
            if (leftSample <= targetSample && rightSample > targetSample) {
                return SearchSeeker.SearchResult.found(leftPosition);
            }
            if (rightSample <= targetSample) {
                return SearchSeeker.SearchResult.belowTarget(rightSample, rightPosition);
            }
            return SearchSeeker.SearchResult.aboveTarget(leftSample, searchPosition);
        }

        private SegmentReader(StreamInfo info, int marker) {
            this.streamInfo = info;
            this.frameStartMarker = marker;
            this.sampleNumberHolder = new FrameHeaderChecker.SampleNumberHolder();
        }

        // Peeks forward to the next valid frame header and returns its first sample number,
        // or the total sample count when the end of the input is reached.
        private long findNextFrame(SeekableInput input) throws IOException {
            // Scans forward one byte per pass until a header validates or the peek comes within
            // six bytes of the end.
            while (input.getPeekPosition() < input.getLength() - 6) {
                StreamInfo info = this.streamInfo;
                int marker = this.frameStartMarker;
                FrameHeaderChecker.SampleNumberHolder holder = this.sampleNumberHolder;
                long framePosition = input.getPeekPosition();
                byte[] syncBytes = new byte[2];
                input.peekFully(syncBytes, 0, 2);
                // Reads the two bytes as a big-endian 16-bit value, which must equal the marker
                // before the full header check runs.
                if (((syncBytes[0] & 255) << '\b' | (syncBytes[1] & 255)) != marker) {
                    input.resetPeekPosition();
                    // Resetting moves the peek back to the read position, and advancing by the
                    // difference returns it to framePosition; for example, with the read position
                    // at 100 and the frame at 130, it advances 30.
                    input.advancePeekPosition((int) (framePosition - input.getPosition()));
                } else {
                    ByteReader header = new ByteReader(16);
                    System.arraycopy(syncBytes, 0, header.data, 0, 2);
                    header.setLimit(InputUtil.peekToLength(input, header.data, 2, 14));
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (framePosition - input.getPosition()));
                    // On success the loop ends with the peek at the frame start, which the caller
                    // records, and the holder holds that frame's sample number.
                    if (FrameHeaderChecker.checkFrameHeader(header, info, marker, holder)) {
                        break;
                    }
                }
                input.advancePeekPosition(1);
            }
            // Moves the peek to the very end, so the caller's position reflects the end of the
            // input.
            if (input.getPeekPosition() >= input.getLength() - 6) {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return this.streamInfo.totalSamples;
            }
            return this.sampleNumberHolder.sampleNumber;
        }
    }

    public SegmentTimingSource(StreamInfo menu, int streamId, long durationUs, long sizeBytes) {
        super(new SampleTimeConverter(Objects.requireNonNull(menu)),
            new SegmentReader(menu, streamId),
            frameDurationUs(menu),
            menu.totalSamples,
            durationUs,
            sizeBytes,
            bufferDurationUs(menu),
            Math.max(6, menu.minFrameSize));
    }

    private static long frameDurationUs(StreamInfo menu) {
        // Gives the whole stream's length in microseconds; for example, 441000 samples at 44100 Hz
        // gives 10000000. When there are no samples, it returns the constant instead of dividing.
        return menu.totalSamples == 0 ? -9223372036854775807L : (menu.totalSamples * 1000000L) / menu.sampleRate;
    }

    // Average frame size when the frame sizes are known, otherwise an estimate from the block size.
    private static long bufferDurationUs(StreamInfo menu) {
        long size;
        long padding;
        if (menu.maxFrameSize > 0) {
            // Widens to long before adding. Example: max 2000 and min 1000 give 1500, plus 1 makes
            // 1501.
            size = ((long) menu.maxFrameSize + menu.minFrameSize) / 2;
            padding = 1;
        } else {
            // Example: a fixed block size of 4096 with 2 channels at 16 bits gives 4096*2*16/8 =
            // 16384, plus 64 makes 16448. Unequal or zero block sizes fall back to 4096.
            size = (menu.minBlockSize == menu.maxBlockSize && menu.minBlockSize > 0 ? menu.minBlockSize : 4096L)
                    * menu.channels * menu.bitsPerSample / 8;
            padding = 64;
        }
        return size + padding;
    }
}
