package o

import com.fasterxml.jackson.databind.JsonNode

/** A request about one of the server-described documents: its id, items and JSON. */
abstract class DocumentRequest(
    open val id: String,
    open val items: Sequence<DocumentItem>,
    open val json: JsonNode,
)
