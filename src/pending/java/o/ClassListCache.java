package o;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {
    private final AtomicReference<ClassKey> cache = new AtomicReference<>();
    public final CacheMap<ClassKey, List<Class<?>>> resultCache = new CacheMap<>();

    public final List<Class<?>> getClassList(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        List<Class<?>> list;
        // Reuse a pooled key instead of allocating one per lookup.
        ClassKey valueAndSet = this.cache.getAndSet(null);
        if (valueAndSet == null) {
            valueAndSet = new ClassKey(firstClass, secondClass, thirdClass);
        } else {
            valueAndSet.first = firstClass;
            valueAndSet.second = secondClass;
            valueAndSet.third = thirdClass;
        }
        // Every lookup locks on resultCache.
        synchronized (this.resultCache) {
            list = this.resultCache.get(valueAndSet);
        }
        // Puts the key back for reuse. getAndSet(null) above means a concurrent caller finds the
        // slot empty and allocates its own key, so no two lookups share one.
        this.cache.set(valueAndSet);
        return list;
    }
}
