package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** A feed post's body: its title, text (folded unless [isShowFullText]), channel, time, image or video and links. */
data class TopicBodyItem(
    val titleText: String?,
    val textContent: String?,
    val channel: FeedChannelLabel?,
    val isShowFullText: Boolean,
    val time: String?,
    val imageUri: String?,
    val imageAspectRatio: Float,
    val videoUrl: String?,
    val videoId: String?,
    val links: List<FeedLinkItem>,
    val blockAction: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, blockAction) {
    override fun id(): String = tag
}
