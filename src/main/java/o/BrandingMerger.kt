package o

/** Merges a fetched branding tree into the current one: fetched values win, nested maps merge key by key. */
object BrandingMerger {
    fun merge(current: Map<String, Any>, remote: Map<String, Any>): Map<String, Any> {
        val merged = LinkedHashMap(current)
        for ((key, value) in remote) {
            val old = merged[key]
            @Suppress("UNCHECKED_CAST")
            merged[key] = if (old is Map<*, *> && value is Map<*, *>) {
                merge(old as Map<String, Any>, value as Map<String, Any>)
            } else {
                value
            }
        }
        return merged
    }
}
