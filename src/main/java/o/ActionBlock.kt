/*
 * Builds a BlockElement from a key and JSON node, handing the superclass an empty sequence and
 * null. It adds three optional texts and an optional action list as mutable fields visible from
 * Java.
 */
package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.block.Action
import kotlin.sequences.emptySequence

class ActionBlock(
    private val keyValue: String,
    private val nodeValue: JsonNode,
    text1: String?,
    text2: String?,
    text3: String?,
    actions: List<Action>?,
) : BlockElement(
    keyValue,
    emptySequence(),
    nodeValue,
    null
) {
    @JvmField
    var text1: String? = text1

    @JvmField
    var text2: String? = text2

    @JvmField
    var text3: String? = text3

    @JvmField
    var actions: List<Action>? = actions

    override fun key(): String {
        return keyValue
    }

    override fun node(): JsonNode {
        return nodeValue
    }
}
