/*
 * Looks up a cached class list for a triple of classes by building a MultiClassKey from the three
 * classes and reading resultCache under a lock on that map. When no list is stored for the triple,
 * the map lookup gives null.
 */
package o;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {
    private final AtomicReference<MultiClassKey> cache = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> resultCache = new ArrayMap<>();

    public final List<Class<?>> getClassList(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        List<Class<?>> list;
        // Reuse a pooled key instead of allocating one per lookup.
        MultiClassKey valueAndSet = this.cache.getAndSet(null);
        if (valueAndSet == null) {
            valueAndSet = new MultiClassKey(firstClass, secondClass, thirdClass);
        } else {
            valueAndSet.set(firstClass, secondClass, thirdClass);
        }
        synchronized (this.resultCache) {
            list = this.resultCache.get(valueAndSet);
        }
        // The key goes back into the pool only after the lookup, and a later call overwrites its
        // classes in place.
        this.cache.set(valueAndSet);
        return list;
    }
}
