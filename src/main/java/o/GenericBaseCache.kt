package o

/**
 * The base of a cache described by [descriptor], its entries spread over [segments]; E is the
 * type of what it hands out for a V.
 */
open class GenericBaseCache<K, V, E>(
    val descriptor: CacheDescriptor<K, V>,
    val segments: Array<CacheSegment>,
)
