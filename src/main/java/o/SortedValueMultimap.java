package o;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * Both default views return sortedValues(), so callers see values in sorted order.
 */
public interface SortedValueMultimap<K, V> extends ValueMultimap<K, V> {
  SortedSet<V> sortedValues();

  @Override
  default Set valueSet() {
    return sortedValues();
  }

  @Override
  default Collection valuesFor(Object obj) {
    return sortedValues();
  }
}
