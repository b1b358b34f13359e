/*
 * Item catalog backed by a list and a name-keyed map given at construction; both are stored and
 * returned as they are, with no copying or checks.
 */
package app;

import java.util.Map;

public final class SimpleItemCatalog implements ItemCatalog {
    private final java.util.List<Item> items;
    private final Map<String, ItemDefinition> itemsByName;

    public SimpleItemCatalog(final java.util.List<Item> items, final Map<String, ItemDefinition> itemsByName) { this.items=items; this.itemsByName=itemsByName; }

    @Override public final java.util.List<Item> getItems() { return this.items; }

    /**
     * Looks the name up in the map, so a name without an entry gives whatever that map returns,
     * normally null.
     */
    @Override public final ItemDefinition getItem(final String name) { return this.itemsByName.get(name); }
}
