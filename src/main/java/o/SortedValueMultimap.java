package o;

import java.util.Set;
import java.util.SortedSet;

/**
 * The default value set returns sortedValues(), so callers see values in sorted order; the values
 * of one key are each implementation's own, sorted too.
 */
public interface SortedValueMultimap<K, V> extends ValueMultimap<K, V> {
  SortedSet<V> sortedValues();

  @Override
  default Set valueSet() {
    return sortedValues();
  }

  @Override
  SortedSet<V> valuesFor(Object obj);
}
