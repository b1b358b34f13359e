package app;

/** An item of an ItemCatalog. */
public interface Item {
}
