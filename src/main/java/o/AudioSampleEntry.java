/*
 * Serializes an audio sample entry box. writeTo sends the header from getHeader, then a fixed
 * 28-byte block of entry fields, then the child boxes through writeChildren, and getSize reports
 * the matching total. Only dataReferenceIndex, soundVersion, revision, channelCount, sampleSize,
 * compressionId, packetSize and sampleRate reach the output; the bytesPer fields and
 * samplesPerPacket appear only in toString.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class AudioSampleEntry extends SampleEntryBox {
    private long bytesPerFrame;
    private long bytesPerPacket;
    private long bytesPerSample;
    public int channelCount;
    private int compressionId;
    private int packetSize;
    private long reserved;
    private int revision;
    public int sampleSize;
    public long sampleRate;
    private long samplesPerPacket;
    private int soundVersion;

    public AudioSampleEntry(String type) {
        super(type);
    }

    @Override // o.SampleEntryBox
    public final void writeTo(WritableByteChannel channel) throws IOException {
        channel.write(getHeader());
        // Layout: 6 zero bytes, three 16-bit fields, a zero 32-bit word, four more 16-bit fields
        // and the 32-bit rate, which adds up to 6 + 6 + 4 + 8 + 4 = 28.
        ByteBuffer buffer = ByteBuffer.allocate(28);
        ((Buffer) buffer).position(6);
        BoxWriter.writeUInt16(buffer, this.dataReferenceIndex);
        BoxWriter.writeUInt16(buffer, this.soundVersion);
        BoxWriter.writeUInt16(buffer, this.revision);
        buffer.putInt(0);
        BoxWriter.writeUInt16(buffer, this.channelCount);
        BoxWriter.writeUInt16(buffer, this.sampleSize);
        BoxWriter.writeUInt16(buffer, this.compressionId);
        BoxWriter.writeUInt16(buffer, this.packetSize);
        // "mlpa" entries store the sample rate unshifted; others as 16.16 fixed point.
        if (type.equals("mlpa")) {
            buffer.putInt((int) this.sampleRate);
        } else {
            // The shift puts the rate in the upper 16 bits: 48000 becomes 3145728000, which is
            // above int range, so the cast gives a negative int with the same 32 bits.
            buffer.putInt((int) (this.sampleRate << 16));
        }
        // rewind resets the position to 0 so the whole 28-byte block is written, not the empty
        // remainder after the last put.
        channel.write((ByteBuffer) ((Buffer) buffer).rewind());
        writeChildren(channel);
    }

    @Override // o.SampleEntryBox
    public final long getSize() {
        // Children of 100 bytes give 28 + 100 + 8 = 136; the 16-byte header is chosen once the
        // children plus the 36 bytes of fields and short header reach 2^32.
        long childrenSize = getChildrenSize();
        boolean isLargeBox = largeBox;
        // 28 bytes of entry fields plus an 8- or 16-byte box header.
        return 28L + childrenSize + (childrenSize + 36L >= 4294967296L ? 16 : 8);
    }

    @Override
    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("AudioSampleEntry{bytesPerSample=");
        sb.append(this.bytesPerSample);
        sb.append(", bytesPerFrame=");
        sb.append(this.bytesPerFrame);
        sb.append(", bytesPerPacket=");
        sb.append(this.bytesPerPacket);
        sb.append(", samplesPerPacket=");
        sb.append(this.samplesPerPacket);
        sb.append(", packetSize=");
        sb.append(this.packetSize);
        sb.append(", compressionId=");
        sb.append(this.compressionId);
        sb.append(", soundVersion=");
        sb.append(this.soundVersion);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", sampleSize=");
        sb.append(this.sampleSize);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", boxes=");
        sb.append(getChildren());
        sb.append('}');
        return sb.toString();
    }
}
