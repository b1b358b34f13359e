package app;

/**
 * An item a BoundsProvider gives the bounds of.
 */
public class ItemHolder {
}
