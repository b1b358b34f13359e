/*
 * Adapter that lets an array pool measure and allocate byte arrays, with the tag "ByteArrayPool".
 */
package o;

public final class ByteArrayAdapter implements ArrayPoolAdapter<byte[]> {

    @Override
    public final int getArrayLength(byte[] bArr) {
        return bArr.length;
    }

    @Override
    public final byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final int getMaxSize() {
        return 1;
    }
}
