/*
 * Holds one block read from JSON: its id and source node plus optional title, summary, footer and
 * actions, passing an empty sequence to BaseBlock as its second argument. Equality and hashing
 * read all six properties in the same order, so equal blocks always hash alike.
 */
package common

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.block.Action
import kotlin.sequences.emptySequence

class ActionsBlock(override val id: String,
                   override val json: JsonNode,
                   var title: String?,
                   var summary: String?,
                   var footer: String?,
                   var actions: List<Action>?) : BaseBlock(id, emptySequence(), json) {

    override fun toString(): String {
        return "LegalRequirementsManagerImplCompanion(effectTypeIsVoIP=$id, findIgnoreUnknownProperties=$json, BuiltInFictitiousFunctionClassFactory=$title, native_onBookmarkMouseUpEvent=$summary, setIconSize=$footer, ProtoBufTypeBuilder=$actions)"
    }

    /**
     * Folds each property into a 31-based polynomial, with a null property adding 0; because
     * title, summary, footer and actions are var, changing one alters the hash of a block already
     * used as a set member or map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + json.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionsBlock) return false

        if (id != other.id) return false
        if (json != other.json) return false
        if (title != other.title) return false
        if (summary != other.summary) return false
        if (footer != other.footer) return false
        if (actions != other.actions) return false

        return true
    }
}
