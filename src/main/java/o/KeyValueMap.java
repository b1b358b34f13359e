package o;

import java.util.Collection;
import java.util.Map;

/** A map that may hold several values per key. */
public interface KeyValueMap<K, V> {
    Collection<V> values(Object key);

    Collection<Map.Entry<K, V>> entries();
}
