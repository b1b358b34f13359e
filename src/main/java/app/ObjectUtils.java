/*
 * Static argument checks and null-tolerant comparison helpers, plus one shared BiPredicate that
 * applies the same equality rule.
 */
package app;

import io.reactivex.functions.BiPredicate;

public final class ObjectUtils {
    private static BiPredicate<Object, Object> EQUIVALENCE = new EquivalenceImpl();

    public static <T> T requireNonNull(T t, String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }

    public static boolean equal(Object first, Object second) {
        // Identity is checked first, so two nulls are equal, while a null first argument against a
        // non-null second gives false.
        return first == second || (first != null && first.equals(second));
    }

    public static <T> BiPredicate<T, T> equivalence() {
        // Every call returns the same shared instance, cast unchecked to the requested type.
        return (BiPredicate<T, T>) EQUIVALENCE;
    }

    public static int checkPositive(int value, String name) {
        // Zero is rejected: checkPositive(0, "count") throws with the message "count > 0 required
        // but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    public static long checkPositive(long value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    public static int compareLong(long x, long y) {
        // Comparing instead of subtracting avoids overflow: compareLong(Long.MIN_VALUE, 1) returns
        // -1, whereas the difference would wrap around to a positive value.
        if (x < y) {
            return -1;
        }
        return x > y ? 1 : 0;
    }

    public static int compareInt(int x, int y) {
        if (x < y) {
            return -1;
        }
        return x > y ? 1 : 0;
    }

    static final class EquivalenceImpl implements BiPredicate<Object, Object> {
        @Override
        public final boolean test(Object first, Object second) {
            return ObjectUtils.equal(first, second);
        }
    }
}
