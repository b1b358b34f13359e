package o;

import java.util.Arrays;

/** Time conversions and searches of the position mappers. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Milliseconds to microseconds. */
    public static long toMicros(long millis) {
        return millis * 1000L;
    }

    /** Microseconds to milliseconds. */
    public static long toMillis(long micros) {
        return micros / 1000L;
    }

    /** The value kept within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The index of the last element less than the key (or equal to it, when inclusive); 0 when
     * there is none.
     */
    public static int floorIndex(long[] array, long key, boolean inclusive) {
        int index = Arrays.binarySearch(array, key);
        if (index < 0) {
            index = -(index + 2);
        } else if (inclusive) {
            while (index + 1 < array.length && array[index + 1] == key) {
                index++;
            }
        } else {
            while (index >= 0 && array[index] == key) {
                index--;
            }
        }
        return Math.max(0, index);
    }
}
