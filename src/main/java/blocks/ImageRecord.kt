package blocks

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.block.Action

/** An image block of the feed: the picture, its description, its title and the actions a tap runs. */
data class ImageRecord(
    val blockId: String,
    override val theme: JsonNode,
    val imageUri: String?,
    val imageContentDescription: String?,
    val titleText: String?,
    val actions: List<Action>?
) : o.Block(blockId, emptySequence(), theme)
