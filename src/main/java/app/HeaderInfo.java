/*
 * Bundles six int values and a byte array, each set once by the constructor, which takes them in a
 * different order from their declarations.
 */
package app;

final class HeaderInfo {
    public final int count;
    public final int type;
    public final int offset;
    public final int length;
    public final byte[] data;
    public final int size;
    public final int flags;

    public HeaderInfo(int type, int flags, int size, int offset, int length, int count, byte[] data) {
        this.type = type;
        this.flags = flags;
        this.size = size;
        this.offset = offset;
        this.length = length;
        this.count = count;
        this.data = data;
    }
}
