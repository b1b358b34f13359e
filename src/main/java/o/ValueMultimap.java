package o;

import java.util.Collection;
import java.util.Set;

/**
 * A multimap's view of its values (SortedValueMultimap).
 */
public interface ValueMultimap<K, V> {
    Set valueSet();

    Collection valuesFor(Object key);
}
