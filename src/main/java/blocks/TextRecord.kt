package blocks

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.block.Action

/** A text block of the feed: its body and subtitle, its title, left and right images, and the actions a tap runs. */
data class TextRecord(
    val blockId: String,
    override val theme: JsonNode,
    val bodyText: String?,
    val subtitleText: String?,
    val titleImageUri: String?,
    val leftImageUri: String?,
    val rightImageUri: String?,
    val actions: List<Action>?
) : o.Block(blockId, emptySequence(), theme)
