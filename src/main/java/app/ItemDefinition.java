package app;

/** The definition of a named item of an ItemCatalog. */
public interface ItemDefinition {
}
