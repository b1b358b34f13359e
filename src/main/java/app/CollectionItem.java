package app;

/** One item of a collection. */
public class CollectionItem {
}
