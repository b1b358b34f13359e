package common

/** Tells whether an index is kept. */
fun interface IndexPredicate {
    fun test(index: Int): Boolean
}

/** Gives indices in order. */
interface IndexIterator {
    fun hasNext(): Boolean
    fun nextIndex(): Int
}

/** A run of list indices read once through its [iterator]; [params] are the stream's flags, handed on to streams made from it. */
class IndexStream(val params: Int, val iterator: IndexIterator) {
    companion object {
        private const val ORDERED = 0x10

        /** The indices 0 until [size], in order. */
        fun range(size: Int) = IndexStream(ORDERED, object : IndexIterator {
            private var next = 0
            override fun hasNext() = next < size
            override fun nextIndex() = if (next < size) next++ else throw NoSuchElementException()
        })
    }
}

/** The indices of [source] that [predicate] keeps. */
class FilteringIndexIterator(private val source: IndexIterator, private val predicate: IndexPredicate) : IndexIterator {
    private var found = -1

    override fun hasNext(): Boolean {
        while (found < 0 && source.hasNext()) {
            val index = source.nextIndex()
            if (predicate.test(index)) found = index
        }
        return found >= 0
    }

    override fun nextIndex(): Int {
        if (!hasNext()) throw NoSuchElementException()
        return found.also { found = -1 }
    }
}

/** An index that may be absent. */
class OptionalIndex private constructor(val isPresent: Boolean, private val index: Int) {
    val value: Int
        get() = if (isPresent) index else throw NoSuchElementException("No index present")

    companion object {
        fun of(index: Int) = OptionalIndex(true, index)
        fun empty() = OptionalIndex(false, -1)
    }
}
