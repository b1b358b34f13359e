/*
 * Holds a byte array reference and an int offset in final fields.
 */
package o;

public final class ByteChunk
{
    public final byte[] data;
    public final int offset;

    public ByteChunk(byte[] data, int offset)
    {
        this.data = data;
        this.offset = 0;
    }
}
