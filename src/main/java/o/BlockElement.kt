package o

import com.fasterxml.jackson.databind.JsonNode

/** A block record: its key and JSON node (with its items and an optional extra). */
abstract class BlockElement(
    key: String,
    items: Sequence<Any?>,
    node: JsonNode,
    extra: Any?,
) {
    abstract fun key(): String

    abstract fun node(): JsonNode
}
