package o

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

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

    /** This block with its own content and actions (when [id] is its id) read anew through [mapper]. */
    open fun updateContent(id: String, content: Any?, actionData: Any?, mapper: ObjectMapper): Block = this

    /** This block with the item [action] added under [id]. */
    open fun addItem(id: String, action: Any): Block = this
}
