/*
 * A block that passes an empty sequence to Block and bases equality, hash and text form only on id
 * and theme, so separators with equal ids and equal theme JSON trees are equal.
 */
package o

import com.fasterxml.jackson.databind.JsonNode

class SeparatorBlock(
    override val id: String,
    override val theme: JsonNode
) : Block(id, emptySequence(), theme) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeparatorBlock) return false

        return this.id == other.id && this.theme == other.theme
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + theme.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeparatorBlock(id=$id, theme=$theme)"
    }
}
