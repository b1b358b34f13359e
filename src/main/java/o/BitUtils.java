package o;

/** Bit packing of two 32-bit values in one long. */
public final class BitUtils {
    private BitUtils() {
    }

    /** The packed value of [bits]: the bits themselves. */
    public static long fromBits(long bits) {
        return bits;
    }
}
