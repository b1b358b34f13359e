package common;

/**
 * Null checks that return their argument.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static <T> T nonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
