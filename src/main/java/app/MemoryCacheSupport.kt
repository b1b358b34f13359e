/*
 * Groups a cache request, decoder and options, and adds companion extension properties that read
 * values from a Coil memory cache entry's extras.
 */
package app

import coil.memory.MemoryCache

class MemoryCacheSupport(
    @JvmField val request: CacheRequest,
    @JvmField val decoder: CacheDecoder,
    @JvmField val options: CacheOptions,
) {

    companion object {
        /** Reads the extras stored on a memory cache value. */
        @JvmStatic
        inline val MemoryCache.Value.isSampled: Boolean
            get() = extras["coil#is_sampled"] as? Boolean ?: false

        /**
         * Yields null when the extra is missing or not a String, whereas isSampled falls back to
         * false.
         */
        @JvmStatic
        inline val MemoryCache.Value.diskCacheKey: String?
            get() = extras["coil#disk_cache_key"] as? String
    }
}
