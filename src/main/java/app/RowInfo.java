package app;

/** The row information a dispatcher hands on. */
public final class RowInfo {
    private RowInfo() {
    }

    /** One entry of a row. */
    public interface Entry {
    }
}
