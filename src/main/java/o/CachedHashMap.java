/*
 * An ArrayMap that memoizes its hash code: each overridden mutator resets the cached value to 0
 * before delegating to the superclass, and hashCode recomputes only while the cache holds 0.
 */
package o;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashMap<K, V> extends ArrayMap<K, V> {
    private int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final V setValueAt(int index, V value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> from) {
        this.cachedHash = 0;
        super.putAll(from);
    }

    @Override
    public final V removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        // A map whose real hash is 0 is recomputed on every call, because 0 also marks an empty
        // cache.
        if (i == 0)
            this.cachedHash = i = super.hashCode();
        return i;
    }
}
