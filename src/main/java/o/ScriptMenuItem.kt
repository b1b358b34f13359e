/*
 * A menu entry for an app script, carrying a label, an optional icon URL and optional script info,
 * with a random UUID as its id unless one is given. withUpdates builds a changed copy under the
 * same id, and equals and hashCode both cover all four fields.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

class ScriptMenuItem(
    @JvmField val label: String,
    @JvmField val defaultIconUrl: String?,
    @JvmField val appScriptInfo: AppScriptInfo?,
    override val id: String = UUID.randomUUID().toString()
) : MenuEntry(id, appScriptInfo) {
    override fun withUpdates(updates: Any, screenId: String): MenuEntry {
        // Updates that are not a map leave the entry unchanged and return it as is.
        val map = updates as? Map<*, *> ?: return this

        // Only string values replace a field: {"label": 3} keeps the old label, and a missing
        // "icon_url" keeps defaultIconUrl.
        return ScriptMenuItem(
            (map["label"] as? String) ?: label,
            map["icon_url"] as? String
                ?: defaultIconUrl,
            this.appScriptInfo,
            this.id
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScriptMenuItem) return false
        if (label != other.label) return false
        if (defaultIconUrl != other.defaultIconUrl) return false
        if (appScriptInfo != other.appScriptInfo) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using a multiplier of 31 and 0 for
        // each null.
        return ((label.hashCode() * 31 + (defaultIconUrl?.hashCode() ?: 0)) * 31 + (appScriptInfo?.hashCode() ?: 0)) * 31 + id.hashCode()
    }

    override fun toString(): String {
        return "getPropagatesToOverrides(findIgnoreUnknownProperties=$label, BuiltInFictitiousFunctionClassFactory=$defaultIconUrl, ProtoBufTypeBuilder=$appScriptInfo, native_onBookmarkMouseUpEvent=$id)"
    }
}
