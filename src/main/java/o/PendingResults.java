package o;

/** Ready-made pending results. */
public final class PendingResults {
    private PendingResults() {
    }

    /** A result that is already there. */
    public static <T> PendingResult<T> completed(Object value) {
        return new PendingResult<T>() {
        };
    }
}
