/*
 * Random-access bytes read by offset and length, with an identity, title, size and release.
 */
package o;

public interface ByteSource {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public String getUid();

    public String getTitle();

    public byte[] read(long offset, long length);

    public long getSize();

    public void release();
}
