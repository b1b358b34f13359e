package o

/**
 * Describes the entries a cache holds, keys of type K to values of type V.
 */
class CacheDescriptor<K, V>
