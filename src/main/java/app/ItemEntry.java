package app;

/**
 * One entry of an ItemProvider's list.
 */
public class ItemEntry {
}
