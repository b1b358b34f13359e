package o

import com.fasterxml.jackson.databind.JsonNode

/** A block record (an o.Block): its key and JSON node (with its items and an optional extra). */
abstract class BlockElement(
    key: String,
    items: Sequence<Any?>,
    node: JsonNode,
    extra: Any?,
) : Block(key, items, node) {
    abstract fun key(): String

    abstract fun node(): JsonNode
}
