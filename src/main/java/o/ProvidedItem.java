package o;

/**
 * An item an IndexedProvider provides.
 */
public class ProvidedItem {
}
