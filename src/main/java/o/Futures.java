package o;

/** Makes futures. */
public final class Futures {
    private Futures() {
    }

    /** A future already done with [value]. */
    public static Future immediateFuture(Object value) {
        Future future = new Future();
        future.set(value);
        return future;
    }
}
