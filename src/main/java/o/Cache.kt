package o

/** A cache of values by key, as StateFactory.createCache makes it (an empty one; its callers only hold it). */
class Cache<K, V>
