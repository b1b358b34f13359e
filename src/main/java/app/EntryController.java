package app;

import java.util.Map;

/** Creates entries for its options' key and registers them (RegisterEntryTask). */
public abstract class EntryController {
    public Options options;
    public Map<Integer, EntryFactory.Entry> entries;
    public Registry registry;

    public abstract EntryFactory.Entry createEntry(String key);

    /** The options of the controller. */
    public static class Options {
        public String key;
    }

    /** Where entries are registered, committed and started. */
    public interface Registry {
        void register(int id, EntryHolder holder);

        void commit();

        void start();
    }
}
