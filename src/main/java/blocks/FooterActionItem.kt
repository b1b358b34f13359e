package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** A button of a feed entry's footer actions (like, comment, ...): its label and icon; a tap runs [blockAction]. */
data class FooterActionItem(
    val label: String?,
    val icon: String?,
    val blockAction: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, blockAction) {
    override fun id(): String = tag
}
