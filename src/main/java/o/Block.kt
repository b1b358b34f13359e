package o

import com.fasterxml.jackson.databind.JsonNode

/**
 * A block of the feed: its id, its items and its theme. A change to one of its items gives a new
 * block; a block without items (a separator) stays as it is.
 */
abstract class Block(
    open val id: String,
    open val data: Sequence<Any?>,
    open val theme: JsonNode,
) {
    open fun removeItem(id: String): Block = this

    open fun updateItem(id: String, data: Any): Block = this
}
