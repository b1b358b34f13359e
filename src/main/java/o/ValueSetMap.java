package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map whose {@link #values()} view is the set returned by {@link #valueSet()}.
 */
public interface ValueSetMap<K, V> extends Map<K,V> {
    /**
     * Returns the values of this map as given by {@link #valueSet()}.
     */
    @Override
    default Collection<V> values() {
        // Values come from a Set, so duplicate values appear only once, unlike the usual Map
        // contract.
        return valueSet();
    }

    /**
     * @see #values()
     */
    Set<V> valueSet();
}
