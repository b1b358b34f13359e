/*
 * Trims a collection in place so that at most seven entries share a key. Counts are cleared on
 * each process call, so limits never carry over between calls.
 */
package o

private const val MAX_OCCURRENCES = 7

class OccurrenceLimiter(private val keyExtractor: KeyExtractor) : OccurrenceFilter {

    private val counts = mutableMapOf<Any?, Int>()

    override fun process(items: OccurrenceFilter.Entries) {
        counts.clear()

        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = keyExtractor.key(item)
            val size = counts[key] ?: 0
            // With a limit of 7, the eighth and every later entry for a key are removed, and the
            // count stays at 7.
            if (size == MAX_OCCURRENCES) {
                iterator.remove()
            } else {
                counts[key] = size + 1
            }
        }
    }

    override fun sameKey(o1: Any?, o2: Any?): Boolean {
        return keyExtractor.key(o1) == keyExtractor.key(o2)
    }
}
