package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** A file attached to a feed entry: its title, subtitle and icon; a tap runs [blockAction]. */
data class AttachmentItem(
    val titleText: String?,
    val subtitleText: String?,
    val iconUrl: String?,
    val blockAction: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, blockAction) {
    override fun id(): String = tag
}
