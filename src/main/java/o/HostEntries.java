package o;

/** Holds the entry type that app.EntryHostHolder's Host accepts and creates. */
public final class HostEntries {
    private HostEntries() {
    }

    /** An entry a Host creates from three ints and an object and then accepts. */
    public static class Entry {
    }
}
