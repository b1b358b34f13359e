package app;

import java.util.List;

/** A catalog of items, and their definitions by name. */
public interface ItemCatalog {
    List<Item> getItems();

    ItemDefinition getItem(String name);
}
