package app;

/** The registry's default entries. */
public final class DefaultEntries {
    private DefaultEntries() {
    }

    /** The default entry. */
    public static final class Entry {
    }
}
