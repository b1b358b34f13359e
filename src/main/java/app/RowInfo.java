package app;

/** A row of the hub's events. */
public final class RowInfo {
    /** The key of a row. */
    public static final class Key {
    }
}
