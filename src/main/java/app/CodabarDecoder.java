/*
 * Holds a Codabar character table with a matching table of 20 int encodings, plus a text buffer,
 * an 80-slot int array with a fill count, and a linear membership test over char arrays.
 */
package app;

public final class CodabarDecoder extends BarcodeDecoder {
    private final java.lang.StringBuilder builder = new java.lang.StringBuilder(20);
    private int[] values = new int[80];
    private int size = 0;

    static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * Holds 20 entries, the same count as ALPHABET.
     */
    static final int[] ENCODINGS = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26,
            41, 11, 14};

    /**
     * A null array yields false instead of throwing; otherwise it scans every element until the
     * first match.
     */
    static boolean contains(final char[] chars, final char chr) {
        if (chars != null) {
            for (final char cha : chars) {
                if (cha == chr) {
                    return true;
                }
            }
        }
        return false;
    }
}
