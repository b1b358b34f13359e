package app

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.InlineBlockInfo

/**
 * A block as a blocks list's state holds it: the block read from the list, whether its author is
 * hidden from the participant, and the inline blocks (replies) shown under it.
 */
data class BlockItem(
    val block: BlockInfo<*, *>,
    val isHidden: Boolean = false,
    val children: List<BlockItem> = emptyList(),
) : shared.HomeFeedBlock {
    override val id: String? get() = block.id

    fun matches(target: String): Boolean = id == target

    /** This item with the inline block [id] under it: put in place of the one with that id, or added last. */
    fun withInlineBlock(id: String?, inlineBlock: InlineBlockInfo): BlockItem {
        val index = children.indexOfFirst { it.id == id }
        val item = BlockItem(inlineBlock)
        return copy(children = if (index < 0) children + item else children.toMutableList().also { it[index] = item })
    }

    /** This item with its child [childId] replaced by [inlineBlock]. */
    fun withInlineChild(childId: String?, inlineBlock: InlineBlockInfo): BlockItem =
        copy(children = children.map { if (it.id == childId) BlockItem(inlineBlock) else it })

    fun withoutChild(target: String): BlockItem = copy(children = children.filterNot { it.matches(target) })

    /**
     * This item with the block [target] (itself or a child) updated: [contentUpdates] go into the
     * block's content, [dataUpdates] into the data around it.
     */
    fun withUpdates(target: String, contentUpdates: Map<*, *>?, dataUpdates: Map<*, *>?, objectMapper: ObjectMapper): BlockItem {
        if (!matches(target)) {
            return copy(children = children.map { if (it.matches(target)) it.withUpdates(target, contentUpdates, dataUpdates, objectMapper) else it })
        }
        val json = objectMapper.convertValue<MutableMap<String, Any?>>(block)
        @Suppress("UNCHECKED_CAST")
        val data = (json["embedded_block_data"] as? Map<String, Any?>).orEmpty().toMutableMap()
        dataUpdates?.forEach { (key, value) -> data[key.toString()] = value }
        @Suppress("UNCHECKED_CAST")
        val content = (data["content"] as? Map<String, Any?>).orEmpty().toMutableMap()
        contentUpdates?.forEach { (key, value) -> content[key.toString()] = value }
        data["content"] = content
        json["embedded_block_data"] = data
        return copy(block = objectMapper.convertValue(json, BlockInfo::class.java))
    }
}

/** The block as a list item; blocks by hidden authors are marked hidden, except in a test event's preview. */
fun BlockInfo<*, *>.toBlockItem(isPreview: Boolean, hiddenIds: List<String>): BlockItem =
    BlockItem(this, isHidden = !isPreview && authorId != null && authorId in hiddenIds)
