package blocks

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

/** A list header block of the feed: its title and subtitle; a tap runs [blockAction]. */
data class ListHeaderRecord(
    override val id: String,
    override val theme: JsonNode,
    val titleText: String?,
    val subtitleText: String?,
    val blockAction: AppScriptInfo?
) : o.Block(id, emptySequence(), theme)
