package app;

/** Holds one entry for the registry. */
public class EntryHolder {
    public final EntryFactory.Entry entry;

    public EntryHolder(EntryFactory.Entry entry) {
        this.entry = entry;
    }
}
