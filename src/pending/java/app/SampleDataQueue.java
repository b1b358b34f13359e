/*
 * Buffers sample bytes in a linked chain of segments, each covering one allocation-length span of
 * an absolute byte stream and backed by memory from an Allocator. Writers call preAppend to get an
 * allocated segment and the room left in it, copy bytes in, then call postAppend to advance
 * totalBytesWritten and move writeSegment on when the segment fills. readSampleData starts from a
 * given segment and uses the offset and size in the extras holder to parse an optional crypto
 * header and an optional length prefix into a DecoderInputBuffer. discardUpstream cuts written
 * data off the end, and discardDownstreamTo frees fully consumed segments from the front.
 */
package app;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
    /**
     * Absolute stream position of the next byte to write, which is also the end of the valid data.
     */
    long totalBytesWritten;
    private final Allocator allocator;
    private final int allocationLength;
    /**
     * Oldest segment still held; only discardDownstreamTo advances it, while reset and
     * discardUpstream may replace it.
     */
    Segment firstSegment;
    /**
     * Never left behind firstSegment: discardDownstreamTo pulls it forward, and discardUpstream
     * moves it to a fresh segment when its own segment is dropped.
     */
    Segment readSegment;
    /**
     * The segment containing totalBytesWritten; it changes only when a segment fills exactly or
     * the written end is cut back.
     */
    Segment writeSegment;

    /**
     * Shared 32-byte scratch reader for the signal byte, subsample count, subsample table and
     * length prefix.
     */
    final ByteArrayReader scratch;

    /**
     * Covers startPosition up to endPosition exclusive; allocation stays null until preAppend
     * assigns it, and next is created at the same moment.
     */
    static final class Segment implements Allocator.AllocationNode {
        public long startPosition;
        public Segment next;
        public long endPosition;
        public Allocation allocation;

        public Segment(long position, int length) {
            reset(position, length);
        }

        /**
         * Repositioning is refused while memory is held; e.g. reset(4096, 1024) sets the span 4096
         * to 5120.
         */
        public final void reset(long position, int length) {
            if (this.allocation != null) {
                throw new IllegalStateException();
            }
            this.startPosition = position;
            this.endPosition = position + length;
        }

        @Override
        public final Allocation getAllocation() {
            return this.allocation;
        }

        @Override
        public final Allocator.AllocationNode next() {
            Segment segment = this.next;
            if (segment == null || segment.allocation == null) {
                return null;
            }
            return segment;
        }
    }

    /**
     * All three pointers start on one unallocated segment covering 0 to allocationLength.
     */
    public SampleDataQueue(Allocator allocator) {
        this.allocator = allocator;
        int length = allocator.getAllocationLength();
        this.allocationLength = length;
        this.scratch = new ByteArrayReader(32);
        Segment segment = new Segment(0L, length);
        this.firstSegment = segment;
        this.readSegment = segment;
        this.writeSegment = segment;
    }

    public final void reset() {
        // This must run first because it nulls the first segment's allocation, which Segment.reset
        // requires.
        clearSegments(this.firstSegment);
        this.firstSegment.reset(0L, this.allocationLength);
        Segment segment = this.firstSegment;
        this.readSegment = segment;
        this.writeSegment = segment;
        this.totalBytesWritten = 0L;
        this.allocator.trim();
    }

    /**
     * Keeps the bytes before position and drops the rest; a position above totalBytesWritten is
     * rejected.
     */
    public final void discardUpstream(long position) {
        if (position > this.totalBytesWritten) {
            throw new IllegalArgumentException();
        }
        this.totalBytesWritten = position;
        // Nothing before position is held in this case, so the whole chain is released and one
        // fresh segment starting at position replaces it.
        if (position == 0 || position == this.firstSegment.startPosition) {
            clearSegments(this.firstSegment);
            Segment segment = new Segment(this.totalBytesWritten, this.allocationLength);
            this.firstSegment = segment;
            this.readSegment = segment;
            this.writeSegment = segment;
            return;
        }
        Segment lastKept = this.firstSegment;
        // Finds the first segment whose end reaches position; e.g. with 100-byte segments from 0
        // and position 150, [0,100) is skipped and [100,200) is kept.
        while (true) {
            long total = this.totalBytesWritten;
            if (total > lastKept.endPosition) {
                lastKept = lastKept.next;
            } else {
                Segment firstDiscarded = lastKept.next;
                clearSegments(firstDiscarded);
                // Segments after the kept one are released and a fresh unallocated successor
                // follows it; position 150 leaves writeSegment on [100,200), position 200 moves it
                // to the new [200,300).
                lastKept.next = new Segment(lastKept.endPosition, this.allocationLength);
                this.writeSegment = total == lastKept.endPosition ? lastKept.next : lastKept;
                // If reading had reached a dropped segment, it restarts at the new empty
                // successor.
                if (this.readSegment == firstDiscarded) {
                    this.readSegment = lastKept.next;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Frees every front segment whose end is at or below position, keeping the one containing it;
     * -1 means nothing to discard, and e.g. position 150 frees [0,100) but keeps [100,200).
     */
    public final void discardDownstreamTo(long position) {
        Segment next;
        if (position == -1) {
            return;
        }
        while (true) {
            Segment first = this.firstSegment;
            if (position < first.endPosition) {
                break;
            }
            // The allocation is handed back before the reference is cleared, and the node is
            // unlinked so it holds nothing.
            this.allocator.release(first.allocation);
            Segment discarded = this.firstSegment;
            discarded.allocation = null;
            next = discarded.next;
            discarded.next = null;
            this.firstSegment = next;
        }
        // Stops readSegment from pointing at a segment that was just freed.
        if (this.readSegment.startPosition < this.firstSegment.startPosition) {
            this.readSegment = this.firstSegment;
        }
    }

    /**
     * Nothing to do when segment has no allocation; otherwise releaseChain receives segment as the
     * chain head, and segment is then left unallocated and detached so it can be reset or
     * replaced.
     */
    private void clearSegments(Segment segment) {
        if (segment.allocation == null) {
            return;
        }
        this.allocator.releaseChain(segment);
        segment.allocation = null;
        segment.next = null;
    }

    /**
     * Each write must call this before copying and postAppend afterwards with the count actually
     * written.
     */
    final int preAppend(int length) {
        // Give the write segment an allocation and a successor before writing into it.
        if (this.writeSegment.allocation == null) {
            Segment segment = this.writeSegment;
            Allocation allocation = this.allocator.allocate();
            Segment next = new Segment(this.writeSegment.endPosition, this.allocationLength);
            segment.allocation = allocation;
            segment.next = next;
        }
        // Caps the write at the room left in the write segment; e.g. end 200, 150 written and
        // length 80 returns 50.
        return Math.min(length, (int) (this.writeSegment.endPosition - this.totalBytesWritten));
    }

    final void postAppend(int length) {
        // Moving on only on an exact fill relies on preAppend never granting more than the
        // remaining room, and next already exists because preAppend created it.
        if ((this.totalBytesWritten += length) == this.writeSegment.endPosition) {
            this.writeSegment = this.writeSegment.next;
        }
    }

    /**
     * Fills buffer with one sample starting at extras.offset and returns the segment where reading
     * stopped, so the caller can continue from there.
     */
    static Segment readSampleData(Segment segment, DecoderInputBuffer buffer,
            SampleQueue.SampleExtrasHolder extras, ByteArrayReader scratch) {
        if (buffer.BuiltInFictitiousFunctionClassFactory()) {
            // This branch parses the crypto header in front of the sample into the buffer's crypto
            // info and copies it into both views.
            long offset = extras.offset;
            int subsampleCount = 1;
            scratch.reset(1);
            Segment afterSignal = readToArray(segment, offset, scratch.data, 1);
            long position = offset + 1L;
            // Signal byte: the high bit marks subsample encryption, the low seven bits give the IV size.
            byte signalByte = scratch.data[0];
            // E.g. 0x88 gives subsampleEncryption true and ivSize 8.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            SampleCryptoInfo cryptoInfo = buffer.native_onBookmarkMouseUpEvent;
            // The IV array is reused but zeroed, so bytes past ivSize carry nothing from an
            // earlier sample.
            if (cryptoInfo.iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(cryptoInfo.iv, (byte) 0);
            }
            segment = readToArray(afterSignal, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (subsampleEncryption) {
                scratch.reset(2);
                segment = readToArray(segment, position, scratch.data, 2);
                position += 2L;
                // Without subsample encryption the count stays 1 and that one entry covers the
                // whole sample.
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            // Existing size arrays are reused when large enough, otherwise replaced.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is a 2-byte clear size followed by a 4-byte encrypted size.
                int subsampleDataLength = subsampleCount * 6;
                // E.g. 3 subsamples read an 18-byte table.
                scratch.reset(subsampleDataLength);
                segment = readToArray(segment, position, scratch.data, subsampleDataLength);
                position += subsampleDataLength;
                scratch.setPosition(0);
                for (int index = 0; index < subsampleCount; index++) {
                    clearDataSizes[index] = scratch.readUnsignedShort();
                    encryptedDataSizes[index] = scratch.readInt();
                }
            } else {
                // One subsample with no clear bytes covers everything after the header; e.g. size
                // 1000 with a 9-byte header (signal byte plus 8-byte IV) gives 991 encrypted
                // bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = extras.size - (int) (position - extras.offset);
            }
            // Key, mode and block counts come from the track's crypto data and are set identically
            // on cryptoInfo and frameworkCryptoInfo.
            TrackOutput.CryptoData cryptoData = Util.castNonNull(extras.cryptoData);
            byte[] key = cryptoData.encryptionKey;
            byte[] iv = cryptoInfo.iv;
            int mode = cryptoData.cryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            cryptoInfo.frameworkCryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.frameworkCryptoInfo.key = key;
            cryptoInfo.frameworkCryptoInfo.iv = iv;
            cryptoInfo.frameworkCryptoInfo.mode = mode;
            // The encrypted and clear block pattern is applied through patternHolder only on SDK
            // 24 and above.
            if (Util.SDK_INT >= 24) {
                SampleCryptoInfo.PatternHolder patternHolder = cryptoInfo.patternHolder;
                SampleCryptoInfo.PatternHolder.setPattern(patternHolder, encryptedBlocks, clearBlocks);
            }
            // Moves extras past the whole header so the code below sees only payload; e.g. a
            // 9-byte header turns offset 500 into 509 and size 1000 into 991.
            int bytesRead = (int) (position - extras.offset);
            extras.offset += bytesRead;
            extras.size -= bytesRead;
        }
        Segment result;
        // The mask and the compared value are the same single bit, so this tests one flag in
        // effectTypeIsVoIP.
        if ((buffer.effectTypeIsVoIP & 0x10000000) == 268435456) {
            // The sample data is prefixed by its 4-byte length and followed by supplemental data.
            scratch.reset(4);
            Segment afterLength = readToArray(segment, extras.offset, scratch.data, 4);
            int sampleSize = scratch.readInt();
            extras.offset += 4L;
            extras.size -= 4;
            buffer.effectTypeIsVoIP(sampleSize);
            Segment afterSample = readToBuffer(afterLength, extras.offset, buffer.ProtoBufTypeBuilder, sampleSize);
            extras.offset += sampleSize;
            extras.size -= sampleSize;
            // Whatever remains after the prefix and sample is supplemental; e.g. size 120, prefix
            // 4 and sample 100 leave 16.
            int supplementalSize = extras.size;
            Buffer supplementalData = buffer.BuiltInFictitiousFunctionClassFactory;
            // A large enough supplemental buffer is cleared and reused; otherwise one of exactly
            // the needed size is allocated.
            if (supplementalData != null && supplementalData.capacity() >= supplementalSize) {
                ((Buffer) buffer.BuiltInFictitiousFunctionClassFactory).clear();
            } else {
                buffer.BuiltInFictitiousFunctionClassFactory = ByteBuffer.allocate(supplementalSize);
            }
            result = readToBuffer(afterSample, extras.offset, buffer.BuiltInFictitiousFunctionClassFactory, extras.size);
        } else {
            // Without the flag the whole remaining size is sample data, and extras is not advanced
            // afterwards.
            buffer.effectTypeIsVoIP(extras.size);
            result = readToBuffer(segment, extras.offset, buffer.ProtoBufTypeBuilder, extras.size);
        }
        return result;
    }

    /**
     * Skips to the segment containing position, then copies across segment boundaries, stepping to
     * next whenever an end is reached; e.g. 100-byte segments, position 150 and length 80 copy 50
     * from [100,200) and 30 from [200,300), returning [200,300).
     */
    private static Segment readToBuffer(Segment segment, long position, ByteBuffer target, int length) {
        while (position >= segment.endPosition) {
            segment = segment.next;
        }
        while (length > 0) {
            int toCopy = Math.min(length, (int) (segment.endPosition - position));
            target.put(segment.allocation.data,
                    (int) (position - segment.startPosition) + segment.allocation.offset, toCopy);
            length -= toCopy;
            position += toCopy;
            if (position == segment.endPosition) {
                segment = segment.next;
            }
        }
        return segment;
    }

    /**
     * Same walk as readToBuffer but into a plain array, where length minus remaining is the write
     * index, so target is filled from index 0.
     */
    private static Segment readToArray(Segment segment, long position, byte[] target, int length) {
        while (position >= segment.endPosition) {
            segment = segment.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (segment.endPosition - position));
            System.arraycopy(segment.allocation.data,
                    (int) (position - segment.startPosition) + segment.allocation.offset,
                    target, length - remaining, toCopy);
            remaining -= toCopy;
            position += toCopy;
            if (position == segment.endPosition) {
                segment = segment.next;
            }
        }
        return segment;
    }
}
