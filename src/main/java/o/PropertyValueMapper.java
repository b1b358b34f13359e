/*
 * Declares a callback that applies an item using two maps from items to floats.
 */
package o;

import java.util.Map;

public interface PropertyValueMapper<T> {
  void apply(T item, Map<T, Float> values, Map<T, Float> otherValues);
}
