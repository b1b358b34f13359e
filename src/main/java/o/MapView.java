/*
 * Lets a view backed by value and entry sets serve KeyValueMap lookups.
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MapView<K extends Object, V extends Object> extends KeyValueMap<K, V> {
   @Override
   default Collection<V> values(Object key) {
      return this.valueSet();
   }

   @Override
   default Collection<Map.Entry<K, V>> entries() {
      return this.entrySet();
   }

   Set<V> valueSet();

   Set<Map.Entry<K, V>> entrySet();
}
