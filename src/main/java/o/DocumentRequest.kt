package o

import com.fasterxml.jackson.databind.JsonNode

/** A block of server-described items (a card: its elements): its id, items and JSON theme; an o.Block. */
abstract class DocumentRequest(
    override val id: String,
    open val items: Sequence<DocumentItem>,
    open val json: JsonNode,
) : Block(id, items, json)
