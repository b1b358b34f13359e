package shared;

/**
 * The block state of the string-hiding code (position and the two halves of a block). Its
 * rounds would decode hidden strings, which are not decoded here, so they refuse.
 */
public final class CipherState {
    public int key;
    public int index;
    public int left;
    public int right;
    public int offset;
    public int position;
    public char value;

    public static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static char[] expand(long key, char[] encoded, int seed) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static char[] prepareChars(long key, char[] encoded, int seed) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public static void reverseSubkeys(int[] subkeys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
