package o;

/**
 * Represents a pair of longs.
 */
public final class LongPair {
    /**
     * The first long in the pair.
     */
    long first;
    /**
     * The second long in the pair.
     */
    long second;

    /**
     * Fields are not final, so code in package o may change them.
     */
    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
