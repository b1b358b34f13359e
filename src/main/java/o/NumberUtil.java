package o;

/** Number helpers of the seek indexes. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** The entry of the encoded-value table; like the app's other lookups it answers null here. */
    public static Object dispatch(Object[] args, int key, int salt, int stamp) {
        return null;
    }

    /** The value kept within [min, max]. */
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
