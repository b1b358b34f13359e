package app;

import java.util.ArrayList;
import java.util.List;

/** A registry of entries that contributors add to. */
public final class EntryRegistry {
    private EntryRegistry() {
    }

    /** Adds its entries to a collector. */
    public interface Contributor {
        void contribute(Collector collector);
    }

    /** Collects the entries of the contributors. */
    public static final class Collector {
        public final List<Object> entries = new ArrayList<>();
    }
}
