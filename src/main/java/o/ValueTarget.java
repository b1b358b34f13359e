package o;

/** Where an IndexedValueConsumer's values are meant to go; it names no members. */
public interface ValueTarget {
}
