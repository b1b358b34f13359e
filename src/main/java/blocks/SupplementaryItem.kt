package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** The supplementary line under a feed entry: its text and icon; a tap runs [blockAction]. */
data class SupplementaryItem(
    val text: String?,
    val iconUrl: String?,
    val blockAction: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, blockAction) {
    override fun id(): String = tag
}
