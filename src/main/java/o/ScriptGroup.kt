package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/**
 * id defaults to a fresh random UUID, so two default-built groups never compare equal.
 */
data class ScriptGroup(
        @JvmField val items: List<ScriptEntry> = emptyList(),
        val label: String? = null,
        @JvmField var name: String = "",
        override val id: String = UUID.randomUUID().toString()
) : IdentifiedEntity(id) {
    /** selected, icon and subtitle are what ScriptList shows of an entry: its highlight, icon name and text. */
    data class ScriptEntry(
        @JvmField val name: String? = null,
        @JvmField val info: AppScriptInfo? = null,
        @JvmField val selected: Boolean = false,
        @JvmField val icon: String = "",
        @JvmField val subtitle: String? = null,
    )
}
