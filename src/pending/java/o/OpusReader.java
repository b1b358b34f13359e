/*
 * Reads the header packets of an Opus stream into a track format. A head packet builds the format
 * once, using the channel count taken from the header and a fixed 48000 Hz sample rate. The first
 * tags packet after that adds comment metadata. Any other packet ends header reading. reset with
 * clearHeaders lets a tags packet be parsed again.
 */
package o;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class OpusReader extends StreamPacketReader {
    private static final byte[] OPUS_HEAD = {};
    private static final byte[] OPUS_TAGS = {};
    /**
     * Set once a tags packet has been parsed, so later tags packets are skipped until reset clears
     * it.
     */
    private boolean headSeen;

    public static boolean isOpusHead(PacketBuffer packet) {
        return skipIfMatches(packet, OPUS_HEAD);
    }

    @Override
    protected final void reset(boolean clearHeaders) {
        super.reset(clearHeaders);
        if (clearHeaders) {
            this.headSeen = false;
        }
    }

    @Override
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    protected final boolean readHeaders(PacketBuffer packet, long streamPosition, StreamPacketReader.HeaderState headerState) throws ParserException {
        if (skipIfMatches(packet, OPUS_HEAD)) {
            byte[] header = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9 of the head, read unsigned so that values above 127 stay positive, becomes
            // the channel count.
            int i = header[9] & 0xff;
            List codecData = OpusPackets.buildCodecData(header);
            // A format set by an earlier head packet is kept, and this head is still reported as a
            // header packet.
            if (headerState.format != null) {
                return true;
            }
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.sampleMimeType = "audio/opus";
            builder.channelCount = i;
            builder.sampleRate = 48000;
            builder.initializationData = codecData;
            headerState.format = new TrackFormat(builder, (byte) 0);
            return true;
        }
        byte[] tags = OPUS_TAGS;
        if (skipIfMatches(packet, tags)) {
            // A tags packet seen before any head packet is rejected.
            if (headerState.format == null) {
                throw new IllegalStateException();
            }
            if (this.headSeen) {
                return true;
            }
            this.headSeen = true;
            int length = tags.length;
            // Steps past the prefix itself, because skipIfMatches restored the read position.
            packet.setPosition(packet.position + length);
            Metadata commentMetadata = VorbisCommentParser.parseComments(ImmutableList.copyOf(VorbisCommentParser.readCommentHeader(packet, false, false).comments));
            if (commentMetadata == null) {
                return true;
            }
            TrackFormat.Builder builder2 = new TrackFormat.Builder(headerState.format, (byte) 0);
            Metadata metadata = headerState.format.metadata;
            if (metadata != null) {
                // When the format already carries metadata, that metadata's entries are passed to
                // findIgnoreUnknownProperties on the comment metadata, and the result replaces the
                // comment metadata.
                commentMetadata = commentMetadata.findIgnoreUnknownProperties(metadata.BuiltInFictitiousFunctionClassFactory);
            }
            builder2.metadata = commentMetadata;
            headerState.format = new TrackFormat(builder2, (byte) 0);
            return true;
        }
        // Returning false marks a packet that is not a header; by this point a head packet must
        // already have set the format.
        if (headerState.format == null) {
            throw new IllegalStateException();
        }
        return false;
    }

    // Tests whether the unread bytes start with the prefix; the read position is left unchanged.
    private static boolean skipIfMatches(PacketBuffer packet, byte[] prefix) {
        if (packet.limit - packet.position < prefix.length) {
            return false;
        }
        int start = packet.position;
        byte[] actual = new byte[prefix.length];
        int length = prefix.length;
        System.arraycopy(packet.data, packet.position, actual, 0, length);
        packet.position += length;
        packet.setPosition(start);
        return Arrays.equals(actual, prefix);
    }

    @Override
    protected final long packetDurationGranules(PacketBuffer packet) {
        byte[] data = packet.data;
        // Granules count samples at sampleRate, so a 20000 µs packet at 48000 Hz gives 48000 ×
        // 20000 / 1000000 = 960; a one-byte packet passes 0 as its second byte.
        return (sampleRate * OpusPackets.packetDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0)) / 1000000L;
    }
}
