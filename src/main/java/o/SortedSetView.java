package o;

import java.util.SortedSet;

/**
 * Viewable as a sorted set.
 */
public interface SortedSetView<E> {
    SortedSet asSortedSet();
}
