package o;

import java.nio.charset.StandardCharsets;

/**
 * Reads text out of a byte range: offset is the read position, limit the end.
 */
public class TextCursor {
    public byte[] data = new byte[0];
    public int offset;
    public int limit;

    /** Reads length bytes at offset as UTF-8 and moves past them. */
    public String readString(int length) {
        String s = new String(data, offset, length, StandardCharsets.UTF_8);
        offset += length;
        return s;
    }
}
