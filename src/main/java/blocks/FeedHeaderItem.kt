package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** A feed entry's header: the author's photo and name, the time, the channel; a tap runs [feedProfile]. */
data class FeedHeaderItem(
    val avatarUrl: String?,
    val titleText: String?,
    val time: String?,
    val channel: FeedChannelLabel? = null,
    val isRead: Boolean,
    val feedProfile: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, feedProfile) {
    override fun id(): String = tag
}
