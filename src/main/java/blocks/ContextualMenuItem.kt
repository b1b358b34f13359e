package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** A feed entry's "..." menu: its entries, and the icon and label of the entry that closes it. */
data class ContextualMenuItem(
    val items: List<Entry>,
    val dismissIcon: String?,
    val dismissLabel: String?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, null) {
    override fun id(): String = tag

    /** One entry of the menu: its label and the script it runs. */
    data class Entry(val label: String?, val blockAction: AppScriptInfo)
}
