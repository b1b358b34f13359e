package o;

/**
 * Null checks that return their argument.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T nonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
