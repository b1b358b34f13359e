package app;

/**
 * Emits the bytes from start through start + length - 1 as raw byte segments.
 */
final class ByteSegmentToken extends EncoderToken {
    private final short start;
    private final short length;

    ByteSegmentToken(EncoderToken previous, int start, int length) {
        super(previous);
        // Stored as short, so values above 32767 wrap.
        this.start = (short) start;
        this.length = (short) length;
    }

    // Writes the shift code 31 and the segment length (5 bits, or 16 bits minus 31 above 62;
    // segments of 32..62 bytes get a second header at index 31), then each byte as 8 bits.
    @Override
    final public void appendTo(BitBuffer bitBuffer, byte[] bytes) {
        for (int index = 0; index < this.length; ++index) {
            // For example, length 40 writes 31,31 and then 31 bytes, followed by 31,9 and 9 bytes.
            // Length 100 writes 31, then 69 in 16 bits, then all 100 bytes.
            if (index == 0 || index == 31 && this.length <= 62) {
                bitBuffer.appendBits(31, 5);
                if (this.length > 62) {
                    bitBuffer.appendBits(this.length - 31, 16);
                } else if (index == 0) {
                    bitBuffer.appendBits(Math.min(this.length, 31), 5);
                } else {
                    bitBuffer.appendBits(this.length - 31, 5);
                }
            }

            bitBuffer.appendBits(bytes[this.start + index], 8);
        }

    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("<");
        // The end is inclusive: start 4 and length 3 print as <4::6>.
        builder.append(this.start).append("::").append(this.start + this.length - 1).append('>');
        return builder.toString();
    }
}
