package o;

import java.util.Arrays;

/**
 * Immutable byte string of the barcode protobuf-lite runtime.
 */
public final class zzdb {
    /** The empty byte string. */
    public static final zzdb zzb = new zzdb(new byte[0]);
    private final byte[] bytes;

    zzdb(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzdb && Arrays.equals(bytes, ((zzdb) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
