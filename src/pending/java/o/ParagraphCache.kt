/*
 * Wraps an LRU cache of text layout results keyed by layout input, and reports entries with stale
 * paragraph intrinsics as missing.
 */
package o

internal class ParagraphCache(
    maxSize: Int = 8
) {

    private val cache = LruCache<TextLayoutCacheKey, TextLayoutResult>(maxSize)

    fun get(key: TextLayoutInput): TextLayoutResult? {
        val result = cache[TextLayoutCacheKey(key)]
        return if (result == null || result.paragraph.intrinsics.isStale()) {
            null
        } else {
            result
        }
    }
}
