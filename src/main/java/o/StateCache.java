/*
 * Holds one process-wide cache, built once during class initialization by the StateFactory
 * companion and returned by getCache.
 */
package o;

public final class StateCache {
    private static final Cache<StateKey<Object>, androidx.compose.runtime.State<Object>> cache;

    static {
        StateFactory.Companion companion = StateFactory.Companion;
        cache = (Cache) companion.createCache();
    }

    public static final Cache getCache() {
        return cache;
    }
}
