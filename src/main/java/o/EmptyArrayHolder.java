/*
 * Hands out one shared LongObjectMap built with size 0 and empty arrays.
 */
package o;

public final class EmptyArrayHolder {
    private static final LongObjectMap EMPTY = new LongObjectMap(0, new long[0], new Object[0]);

    public static final LongObjectMap empty() {
        return EMPTY;
    }
}
