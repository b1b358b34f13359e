package o;

/**
 * A list that is only read (ReadOnlyListView).
 */
public interface ReadOnlyList {
}
