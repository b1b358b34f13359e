package blocks

import java.util.UUID

/** A feed entry's body: its text (folded unless [isShowFullText]), image or video and links. */
data class FeedBodyItem(
    val textContent: String?,
    val isShowFullText: Boolean = false,
    val imageUri: String?,
    val aspectRatio: Float,
    val videoUrl: String?,
    val videoId: String?,
    val links: List<FeedLinkItem>,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, null) {
    override fun id(): String = tag
}
