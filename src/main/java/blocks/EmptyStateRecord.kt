package blocks

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

/** The feed's empty-state block: its picture and title; a tap runs [blockAction]. */
data class EmptyStateRecord(
    val blockId: String,
    override val theme: JsonNode,
    val imageUrl: String?,
    val titleText: String?,
    val blockAction: AppScriptInfo?
) : o.Block(blockId, emptySequence(), theme)
