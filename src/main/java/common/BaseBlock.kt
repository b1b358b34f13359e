package common

import com.fasterxml.jackson.databind.JsonNode

/** A block record: its id, its items and its JSON. */
abstract class BaseBlock(
    open val id: String,
    items: Sequence<Any?>,
    open val json: JsonNode,
)
