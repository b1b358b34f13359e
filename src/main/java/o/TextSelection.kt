/*
 * Models a selection as start and end anchors plus a collapsed flag, with value-style equality.
 * Two selections are equal when both anchors and the flag are equal, and anchors compare by
 * direction, offset and selectable id.
 */
package o

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Holds a start and an end [AnchorInfo].
 */
class TextSelection {
    /**
     * Both anchors must be set before hashCode, equals or toString run, or the lateinit access
     * throws.
     */
    lateinit var start: AnchorInfo

    lateinit var end: AnchorInfo

    @JvmField
    var collapsed: Boolean = false

    override fun toString(): String =
        "SettingsApi(ProtoBufTypeBuilder=$start, effectTypeIsVoIP=$end, BuiltInFictitiousFunctionClassFactory=$collapsed)"

    /**
     * Folds start, then end, then the flag using multiplier 31, so equal selections hash alike;
     * collapsed adds 1 or 0 last.
     */
    override fun hashCode(): Int =
        (start.hashCode() * 31 + end.hashCode()) * 31 + (if (collapsed) 1 else 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextSelection) {
            return false
        }
        if (start != other.start) {
            return false
        }
        if (end != other.end) {
            return false
        }
        return collapsed == other.collapsed
    }

    class AnchorInfo {
        private var selectableId: Long = 0L

        private lateinit var direction: ResolvedTextDirection

        @JvmField
        var offset: Int = 0

        override fun toString(): String =
            "AnchorInfo(direction=$direction, offset=$offset, selectableId=$selectableId)"

        /**
         * Uses the same 31-based fold over direction, offset and selectable id, the three fields
         * equals compares.
         */
        override fun hashCode(): Int =
            (direction.hashCode() * 31 + offset.hashCode()) * 31 + selectableId.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AnchorInfo) {
                return false
            }
            if (direction != other.direction) {
                return false
            }
            if (offset != other.offset) {
                return false
            }
            return selectableId == other.selectableId
        }
    }
}
