/*
 * Sealed base for builders that carry a name, a sequence of entries and a Jackson node that
 * defaults to the missing node. Every accessor is open, and the mutators return the builder itself
 * so that calls can chain.
 */
package app

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.MissingNode

sealed class NodeBuilder(
    private val name: String,
    private val entries: Sequence<NodeEntry>,
    private val node: JsonNode = MissingNode.getInstance(),
) {

    open fun name(): String {
        return this.name
    }

    open fun entries(): Sequence<NodeEntry> {
        return this.entries
    }

    /**
     * A builder made without a node returns MissingNode, not null.
     */
    open fun node(): JsonNode {
        return this.node
    }

    // The following do nothing by default and return this builder.
    open fun put(key: String, value: Any): NodeBuilder {
        return this
    }

    open fun remove(key: String): NodeBuilder {
        return this
    }

    open fun add(key: String, value: Any): NodeBuilder {
        return this
    }

    open fun merge(
        key: String,
        value: Any?,
        previous: Any?,
        mapper: ObjectMapper,
    ): NodeBuilder {
        return this
    }
}
