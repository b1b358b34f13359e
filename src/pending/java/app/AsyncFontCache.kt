/*
 * Caches the outcome of asynchronous font loads, keyed by font file and the loader's cache key.
 * Non-null results go into a bounded cache of 16 entries, and null results go into a separate map
 * as a marker, so a key whose load yielded null returns null without loading again. Both stores
 * are read and written only under one lock. getOrLoad checks both stores, runs the load outside
 * the lock on a miss, then records the outcome; storeResult records an outcome obtained elsewhere.
 */
package app

class AsyncFontCache {
    // Stored for keys whose load finished without a result
    private val loaderKey: Any? = null
    internal val cache: BoundedCache<Key, AsyncTypefaceResult> = BoundedCache(16)
    internal val pendingCache: CompactMap<Key, AsyncTypefaceResult> = CompactMap()
    internal val lock: MonitorLock = MonitorLock()

    fun lookup(font: FontFile, resourceLoader: FontLoader): AsyncTypefaceResult? {
        val key = Key(font, resourceLoader.getCacheKey())
        return synchronized(lock) {
            // Returns the wrapper rather than its value, so a stored null marker differs from a
            // miss, which returns null.
            cache.get(key) ?: pendingCache.get(key)
        }
    }

    suspend fun getOrLoad(
        font: FontFile,
        resourceLoader: FontLoader,
        fastPath: Boolean,
        load: suspend () -> Any?
    ): Any? {
        val key = Key(font, resourceLoader.getCacheKey())
        synchronized(lock) {
            val cached = cache.get(key) ?: pendingCache.get(key)
            cached?.let { return it.result }
        }

        // The lock is not held here, so two callers missing the same key can both load, and the
        // later put replaces the earlier one.
        val result = load()

        // Null results go to the unbounded map, others to the bounded cache
        synchronized(lock) {
            if (result == null) {
                pendingCache.put(key, AsyncTypefaceResult(loaderKey))
            } else {
                cache.put(key, AsyncTypefaceResult(result))
            }
        }

        return result
    }

    companion object {
        @JvmStatic
        fun storeResult(cache: AsyncFontCache, font: FontFile, resourceLoader: FontLoader, result: Any?) {
            val key = Key(font, resourceLoader.getCacheKey())
            synchronized(cache.lock) {
                if (result == null) {
                    cache.pendingCache.put(key, AsyncTypefaceResult(cache.loaderKey))
                } else {
                    cache.cache.put(key, AsyncTypefaceResult(result))
                }
            }
        }
    }

    class Key(private val font: FontFile, private val loaderKey: Any?) {
        override fun hashCode(): Int {
            var result = font.hashCode()
            result = 31 * result + (loaderKey?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false
            if (font != other.font) return false
            if (loaderKey != other.loaderKey) return false
            return true
        }

        override fun toString(): String = "Key(font=$font, loaderKey=$loaderKey)"
    }

    @JvmInline
    value class AsyncTypefaceResult internal constructor(val result: Any?)
}
