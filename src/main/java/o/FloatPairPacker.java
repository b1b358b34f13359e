/*
 * Puts the first float's bits in the high half of a long and the second float's bits in the low
 * half, then passes the result through BitUtils.fromBits. The mask stops sign extension from
 * changing the high half.
 */
package o;

public final class FloatPairPacker {
    public static final long pack(float f, float f2) {
        return BitUtils.fromBits((((long) Float.floatToIntBits(f)) << 32) | (((long) Float.floatToIntBits(f2)) & 4294967295L));
    }
}
