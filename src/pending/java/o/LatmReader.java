/*
 * Pulls audio frames out of a byte stream cut into sync-framed chunks. consume hunts for a
 * two-byte sync word (0x56, then a byte with its top three bits set), takes a 13-bit chunk length
 * from it, copies the chunk into a buffer shared by a bit reader and a byte reader, and then
 * parses it. A chunk may carry a config block that yields a track format, followed by one
 * length-prefixed frame that is written out as a sample. createTracks must run before consume,
 * onPacketStart supplies timestamps, and the state survives across consume calls, so a chunk may
 * span several inputs.
 */
package o;

import androidx.media3.common.ParserException;

import java.util.Collections;

public final class LatmReader implements ElementaryStreamReader {
    /**
     * Last format sent to the output; a new config only sends a format when it differs from this.
     */
    private TrackFormat format;
    private int frameLengthType;
    /**
     * Reads the same byte array that sampleBuffer holds, so a chunk copied in through
     * bitReader.data can be written out through sampleBuffer without another copy.
     */
    private final BitReader bitReader;
    private int channelConfig;
    private int channelCount;
    private int sampleRate;
    /**
     * Second sync byte; its low five bits become the top bits of the 13-bit chunk length.
     */
    private int chunkLengthHigh;
    /**
     * Bytes of the current chunk copied so far; the chunk is parsed once this reaches chunkSize.
     */
    private int chunkPosition;
    private int chunkSize;
    private final String containerId;
    private String language;
    private int reservedBits;
    private String formatId;
    private long sampleDurationUs;
    private final ByteReader sampleBuffer;
    private boolean streamMuxConfigRead;
    /**
     * 0 seeks the first sync byte, 1 checks the second, 2 reads the low length byte, 3 copies the
     * chunk body.
     */
    private int state;
    private SampleOutput output;
    /**
     * Sentinel meaning no timestamp is known; while it holds, frames are written without sample
     * metadata.
     */
    private long pendingTimeUs = -9223372036854775807L;
    private boolean otherDataPresent;
    /**
     * Set from the config; any value other than 0 makes the chunk be rejected.
     */
    private int audioMuxVersionA = 0;
    private long otherDataLength = 0;

    public LatmReader(String str) {
        this.containerId = str;
        ByteReader buffer = new ByteReader(1024);
        this.sampleBuffer = buffer;
        this.bitReader = new BitReader(buffer.data);
    }

    // Parses the audio config and returns the number of bits it took.
    private int parseAscLength(BitReader bits) throws ParserException {
        // Shift binds looser than minus, so this is (byteLimit - byteOffset) * 8 - bitOffset.
        int bitsLeft = (bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset;
        AudioConfigParser.Config config = AudioConfigParser.parse(bits, true);
        this.language = config.language;
        this.channelConfig = config.channelConfig;
        this.channelCount = config.channelCount;
        this.sampleRate = config.sampleRate;
        return bitsLeft - ((bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset);
    }

    @Override
    public final void onPacketEnd() {
    }

    @Override
    public final void reset() {
        // format is kept, so the same config after a reset does not send the format again.
        this.state = 0;
        this.pendingTimeUs = -9223372036854775807L;
        this.streamMuxConfigRead = false;
    }

    @Override
    public final void createTracks(OutputProvider outputProvider, PayloadReader.TrackIdGenerator idGenerator) {
        // Ids must be generated before they are read; the checks throw if the id is still unset.
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // Opens the single output track this reader writes to.
        this.output = outputProvider.openTrack(idGenerator.trackId, 1);
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.formatId = idGenerator.formatId;
    }

    @Override
    public final void onPacketStart(long j, int i) {
        // An unknown time keeps any pending time, which has already been advanced past earlier
        // frames.
        if (j != -9223372036854775807L) {
            this.pendingTimeUs = j;
        }
    }

    @Override
    public final void consume(ByteReader input) throws ParserException {
        // Needs createTracks first; it loops until the input is drained, one state step per pass.
        int i;
        if (this.output == null) {
            throw new IllegalStateException();
        }
        while (input.limit - input.position > 0) {
            int i2 = this.state;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            throw new IllegalStateException();
                        }
                        // Copies only what this input holds, up to the end of the chunk; a partial
                        // chunk waits for the next call.
                        int min = Math.min(input.limit - input.position, this.chunkSize - this.chunkPosition);
                        System.arraycopy(input.data, input.position, this.bitReader.data, this.chunkPosition, min);
                        input.position += min;
                        int i3 = this.chunkPosition + min;
                        this.chunkPosition = i3;
                        if (i3 != this.chunkSize) {
                            continue;
                        } else {
                            BitReader reader = this.bitReader;
                            // Rewinds the bit reader to the start of the chunk just gathered.
                            reader.byteOffset = 0 / 8;
                            reader.bitOffset = 0;
                            reader.checkOffset();
                            BitReader bits = this.bitReader;
                            // A clear first bit means a fresh config follows; a set bit reuses the
                            // last config parsed.
                            if (!bits.readBit()) {
                                this.streamMuxConfigRead = true;
                                int audioMuxVersion = bits.readBits(1);
                                if (audioMuxVersion == 1) {
                                    i = bits.readBits(1);
                                } else {
                                    i = 0;
                                }
                                this.audioMuxVersionA = i;
                                if (i == 0) {
                                    if (audioMuxVersion == 1) {
                                        // Reads a length-prefixed field: a 2-bit value n, then (n
                                        // + 1) bytes; e.g. n = 1 reads 16 bits.
                                        bits.readBits(bits.readBits(2) + 1 << 3);
                                    }
                                    // A clear bit here is rejected with a ParserException.
                                    if (bits.readBit()) {
                                        this.reservedBits = bits.readBits(6);
                                        int programCount = bits.readBits(4);
                                        int layerCount = bits.readBits(3);
                                        // Only one program with one layer is handled; any other
                                        // count is rejected.
                                        if (programCount != 0 || layerCount != 0) {
                                            throw ParserException.ProtoBufTypeBuilder(null, null);
                                        }
                                        if (audioMuxVersion == 0) {
                                            // Bit position where the audio config starts, kept so
                                            // its raw bits can be copied out after parsing.
                                            int i4 = (bits.byteOffset << 3) + bits.bitOffset;
                                            int parseAscLength = parseAscLength(bits);
                                            // rewind to where the audio config started
                                            bits.bitOffset = i4 - ((bits.byteOffset = i4 / 8) << 3);
                                            bits.checkOffset();
                                            // Rounds up to whole bytes; e.g. 37 bits need 5 bytes.
                                            byte[] bArr = new byte[(parseAscLength + 7) / 8];
                                            bits.readBitsInto(bArr, 0, parseAscLength);
                                            TrackFormat.Builder builder = new TrackFormat.Builder();
                                            builder.id = this.formatId;
                                            builder.mimeType = "audio/mp4a-latm";
                                            builder.language = this.language;
                                            builder.channelCount = this.channelCount;
                                            builder.channelConfig = this.channelConfig;
                                            builder.sampleRate = this.sampleRate;
                                            builder.initializationData = Collections.singletonList(bArr);
                                            builder.containerId = this.containerId;
                                            TrackFormat newFormat = new TrackFormat(builder, (byte) 0);
                                            // On the first config format is null, so equals is
                                            // false and the format is always sent.
                                            if (!newFormat.equals(this.format)) {
                                                this.format = newFormat;
                                                // Length in microseconds of 1024 samples at this
                                                // rate; e.g. 48000 Hz gives 21333.
                                                this.sampleDurationUs = 1024000000L / newFormat.sampleRate;
                                                this.output.setFormat(newFormat);
                                            }
                                        } else {
                                            // Here the config is length-prefixed; bits after the
                                            // parsed part are skipped, e.g. a 40-bit field with 37
                                            // parsed skips 3.
                                            int ascLength = bits.readBits(bits.readBits(2) + 1 << 3);
                                            int parseAscLength2 = parseAscLength(bits);
                                            bits.skipBits(ascLength - parseAscLength2);
                                        }
                                        // Each length type is followed by a fixed number of bits
                                        // that are skipped: 8 for 0, 9 for 1, 6 for 3 to 5, 1 for
                                        // 6 and 7; 2 and other values throw.
                                        int lengthType = bits.readBits(3);
                                        this.frameLengthType = lengthType;
                                        if (lengthType != 0) {
                                            if (lengthType != 1) {
                                                if (lengthType != 3 && lengthType != 4 && lengthType != 5) {
                                                    if (lengthType != 6 && lengthType != 7) {
                                                        throw new IllegalStateException();
                                                    }
                                                    bits.skipBits(1);
                                                } else {
                                                    bits.skipBits(6);
                                                }
                                            } else {
                                                bits.skipBits(9);
                                            }
                                        } else {
                                            bits.skipBits(8);
                                        }
                                        boolean hasOtherData = bits.readBit();
                                        this.otherDataPresent = hasOtherData;
                                        this.otherDataLength = 0;
                                        if (hasOtherData) {
                                            if (audioMuxVersion == 1) {
                                                // With a value of 0 the length is read in bytes,
                                                // each byte after a bit saying whether another
                                                // follows, and built big-endian; e.g. (1, 0x01) then
                                                // (0, 0x02) gives 258.
                                                this.otherDataLength = bits.readBits(bits.readBits(2) + 1 << 3);
                                            } else {
                                                boolean moreBytes;
                                                do {
                                                    moreBytes = bits.readBit();
                                                    this.otherDataLength = (this.otherDataLength << 8) + bits.readBits(8);
                                                } while (moreBytes);
                                            }
                                        }
                                        // A set bit is followed by 8 bits that are skipped.
                                        if (bits.readBit()) {
                                            bits.skipBits(8);
                                        }
                                    } else {
                                        throw ParserException.ProtoBufTypeBuilder(null, null);
                                    }
                                } else {
                                    throw ParserException.ProtoBufTypeBuilder(null, null);
                                }
                            }
                            // without a stream mux config the chunk is dropped
                            if (this.streamMuxConfigRead) {
                                if (this.audioMuxVersionA == 0) {
                                    if (this.reservedBits == 0) {
                                        // Only length type 0 is handled; other types are rejected.
                                        if (this.frameLengthType == 0) {
                                            int i6 = 0;
                                            int lengthByte;
                                            do {
                                                // Frame length is the sum of bytes up to the first
                                                // one below 255; e.g. 255, 255, 10 gives 520.
                                                lengthByte = bits.readBits(8);
                                                i6 += lengthByte;
                                            } while (lengthByte == 255);
                                            int i7 = (bits.byteOffset << 3) + bits.bitOffset;
                                            // Rejects a frame longer than the bits left in the
                                            // chunk; the long math keeps the shift from
                                            // overflowing.
                                            if (((long) i6 << 3) > ((long) this.chunkSize << 3) - i7) {
                                                throw ParserException.ProtoBufTypeBuilder(null, null);
                                            }
                                            // If the payload is byte-aligned, the shared array is
                                            // read in place; otherwise its bits are copied to the
                                            // start of that array, so the byte reader can read
                                            // them whole.
                                            if ((i7 & 7) == 0) {
                                                this.sampleBuffer.setPosition(i7 >> 3);
                                            } else {
                                                bits.readBitsInto(this.sampleBuffer.data, 0, i6 << 3);
                                                this.sampleBuffer.setPosition(0);
                                            }
                                            // Writes frameLength bytes starting at the byte
                                            // reader's position.
                                            this.output.writeSampleData(this.sampleBuffer, i6);
                                            long j = this.pendingTimeUs;
                                            if (j != -9223372036854775807L) {
                                                // Each frame with a known time gets metadata with
                                                // flag 1, then the time moves on by one frame so
                                                // later frames in the same packet get later times.
                                                this.output.writeSampleMetadata(j, 1, i6, 0, null);
                                                this.pendingTimeUs += this.sampleDurationUs;
                                            }
                                            if (this.otherDataPresent) {
                                                // Skips trailing other-data bits; the length is cast
                                                // to int here.
                                                bits.skipBits((int) this.otherDataLength);
                                            }
                                        } else {
                                            throw ParserException.ProtoBufTypeBuilder(null, null);
                                        }
                                    } else {
                                        throw ParserException.ProtoBufTypeBuilder(null, null);
                                    }
                                } else {
                                    throw ParserException.ProtoBufTypeBuilder(null, null);
                                }
                            }
                        }
                        // A chunk that was fully copied, whether parsed or dropped, returns to
                        // seeking a sync byte.
                        this.state = 0;
                    } else {
                        int lowByte = input.data[input.position] & 255;
                        input.position++;
                        // Adding -225 as a mask clears bits 5 to 7 and keeps the low five bits as
                        // the high part; e.g. second byte 0xE1 and low byte 0x10 give 272.
                        int i8 = (this.chunkLengthHigh & (-225)) << 8;
                        this.chunkSize = i8;
                        int i9 = lowByte | i8;
                        this.chunkSize = i9;
                        // Grows the buffer for chunks longer than its capacity (1024 at first) and
                        // points the bit reader at the new array, so both readers keep sharing it.
                        if (i9 > this.sampleBuffer.data.length) {
                            int i10 = this.chunkSize;
                            this.sampleBuffer.reset(i10);
                            BitReader reader2 = this.bitReader;
                            byte[] bArr2 = this.sampleBuffer.data;
                            int length = bArr2.length;
                            reader2.data = bArr2;
                            reader2.byteOffset = 0;
                            reader2.bitOffset = 0;
                            reader2.byteLimit = length;
                        }
                        this.chunkPosition = 0;
                        this.state = 3;
                    }
                } else {
                    // second sync byte: top three bits set, low bits start the chunk length
                    int header = input.data[input.position] & 255;
                    input.position++;
                    // A byte equal to 0x56 could itself be a new first sync byte, so state 1 is
                    // kept; any other mismatch goes back to state 0.
                    if ((header & 224) == 224) {
                        this.chunkLengthHigh = header;
                        this.state = 2;
                    } else if (header != 86) {
                        this.state = 0;
                    }
                }
            } else if ((input.data[input.position++] & 255) == 86) {
                // first sync byte
                this.state = 1;
            }
        }
    }
}
