/*
 * Mutable record for one script entry, created with a random UUID string as its id, disabled, and
 * with every other property null.
 */
package common

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class AppScriptEntry(
    var id: String = UUID.randomUUID().toString(),
    var label: String? = null,
    var subtitle: String? = null,
    var enabled: Boolean = false,
    var scriptInfo: AppScriptInfo? = null,
    var node: JsonNode? = null
) {
    /**
     * Prints each property under a fixed label that differs from its property name.
     */
    override fun toString(): String =
        "canHaveUndefinedNullability(native_onBookmarkMouseUpEvent=$id, effectTypeIsVoIP=$label, " +
            "findIgnoreUnknownProperties=$subtitle, ProtoBufTypeBuilder=$enabled, " +
            "BuiltInFictitiousFunctionClassFactory=$scriptInfo, setIconSize=$node)"
}
