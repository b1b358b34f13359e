/*
 * Immutable model of a scripted block that holds display texts, an optional source, an enabled
 * flag, values, a ratio, a note, keyset entries and script info, and passes its id and script info
 * to ScriptedItem. Equality and hashing cover every property, including the id. The id defaults to
 * a fresh random UUID, so two blocks built with identical content but default ids are unequal.
 */
package core

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class ScriptedBlock(
    val label: String? = null,
    val subLabel: String? = null,
    val source: ConnectionSource? = null,
    val isEnabled: Boolean = true,
    val value: String? = null,
    val secondaryValue: String? = null,
    val ratio: Float? = null,
    val hint: String? = null,
    val note: String?,
    val entries: List<KeysetEntry> = emptyList(),
    val scriptInfo: AppScriptInfo?,
    override val id: String = UUID.randomUUID().toString()
) : ScriptedItem(id, scriptInfo) {

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; the
     * identity check lets an instance match itself without any field comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScriptedBlock) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (subLabel != other.subLabel) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (isEnabled != other.isEnabled) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (secondaryValue != other.secondaryValue) {
            return false
        }
        // Casting the Float? values to Any? makes the comparison use Float.equals, so NaN equals
        // NaN and 0.0 differs from -0.0; this matches Float.hashCode below.
        if ((ratio as Any?) != (other.ratio as Any?)) {
            return false
        }
        if (hint != other.hint) {
            return false
        }
        if (note != other.note) {
            return false
        }
        if (entries != other.entries) {
            return false
        }
        if (scriptInfo != other.scriptInfo) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    /**
     * Folds every field in equals order with multiplier 31; a null contributes 0 and isEnabled
     * contributes 1 or 0, so equal blocks hash alike, and intermediate products wrap on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = result * 31 + (subLabel?.hashCode() ?: 0)
        result = result * 31 + (source?.hashCode() ?: 0)
        result = result * 31 + (if (isEnabled) 1 else 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (secondaryValue?.hashCode() ?: 0)
        result = result * 31 + (ratio?.hashCode() ?: 0)
        result = result * 31 + (hint?.hashCode() ?: 0)
        result = result * 31 + (note?.hashCode() ?: 0)
        result = result * 31 + entries.hashCode()
        result = result * 31 + (scriptInfo?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        return result
    }

    /**
     * Writes each property in declaration order after its own fixed literal label, which differs
     * from the property name, and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder().append("MutatorMutexmutate2(onScreenBlur=").append(label)
            .append(", toViewConnectivity=").append(subLabel)
            .append(", native_onBookmarkMouseUpEvent=").append(source)
            .append(", removeAppearanceStreamGenerator=").append(isEnabled)
            .append(", findIgnoreUnknownProperties=").append(value).append(", setIconSize=")
            .append(secondaryValue).append(", BuiltInFictitiousFunctionClassFactory=").append(ratio)
            .append(", updateHead=").append(hint).append(", accessconstructMessage=")
            .append(note).append(", OverwritingInputMerger=").append(entries)
            .append(", ProtoBufTypeBuilder=").append(scriptInfo)
            .append(", effectTypeIsVoIP=").append(id).append(')').toString()
    }
}
