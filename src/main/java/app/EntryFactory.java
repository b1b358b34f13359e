package app;

/** Makes the entries an EntryController registers. */
public interface EntryFactory {
    /** An entry made by the factory. */
    interface Entry {
    }
}
