package o

/**
 * A cache backed by eight [CacheSegment]s.
 *
 * @see GenericBaseCache
 */
class ShardedCache<K, V>(
    descriptor: CacheDescriptor<K, V>,
) : GenericBaseCache<K, V, V>(descriptor, Array(8) { CacheSegment() })
