package o

import com.fasterxml.jackson.databind.node.NullNode

/** A sequence of items under an id: a feed block without a theme (a block the feed does not draw). */
open class IdentifiedSequence(override val id: String, val items: Sequence<Any?>) : Block(id, items, NullNode.instance)
