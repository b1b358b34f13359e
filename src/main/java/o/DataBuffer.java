package o;

/** The bytes of extra sample data that a decoder state holds. */
public class DataBuffer {
    public byte[] data = new byte[0];
    public int limit;
}
