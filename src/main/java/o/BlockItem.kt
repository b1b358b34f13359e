package o

/**
 * An item of a feed block (o.Block, o.TopicBlock): found by its id; a change to it gives a new
 * item, and taking it out gives null.
 */
abstract class BlockItem {
    abstract val id: String

    open fun hasId(id: String): Boolean = this.id == id

    open fun withoutItem(id: String): BlockItem? = if (hasId(id)) null else this

    open fun withData(data: Any, id: String): BlockItem = this
}
