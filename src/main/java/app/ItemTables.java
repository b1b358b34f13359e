package app;

import java.util.Collections;
import java.util.List;

/**
 * The item lists a SizedItemProvider picks by count; none is filled in the tree, so all are empty.
 */
public final class ItemTables {
    public static final List<ItemEntry> forFour = Collections.emptyList();
    public static final List<ItemEntry> forFive = Collections.emptyList();
    public static final List<ItemEntry> forSixToSeven = Collections.emptyList();
    public static final List<ItemEntry> forEightToNine = Collections.emptyList();
    public static final List<ItemEntry> forTenUpToLimit = Collections.emptyList();
    public static final List<ItemEntry> fallback = Collections.emptyList();

    private ItemTables() {
    }
}
