package app;

/** A row of the hub's events, and the row information a dispatcher hands on. */
public final class RowInfo {
    private RowInfo() {
    }

    /** The key of a row. */
    public static final class Key {
    }

    /** One entry of a row. */
    public interface Entry {
    }
}
