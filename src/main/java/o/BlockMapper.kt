package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.InlineContent
import com.prirero.android.modules.feed.data.TopLevelFeedContent

/**
 * An item of a feed block under its key ([id]): a single one (o.SingleBlockMapper, an action) or
 * one with items nested under it (o.NestedBlockMapper, a reply). [scriptInfo] is the script the
 * item runs.
 */
abstract class BlockMapper(key: String, scriptInfo: AppScriptInfo?) : BlockItem() {
    override val id: String = key

    abstract fun id(): String

    open fun containsKey(key: String): Boolean = id() == key

    /** This item without the one under [key]: null when it is this one. */
    open fun remove(key: String): BlockMapper? = if (containsKey(key)) null else this

    open fun update(source: Any, key: String): BlockMapper = this

    override fun hasId(id: String): Boolean = containsKey(id)

    override fun withoutItem(id: String): BlockItem? = remove(id)

    override fun withData(data: Any, id: String): BlockItem = update(data, id)

    companion object {
        /** A post's (topic's, comment's) action items: its footer buttons (left, then right), each a single item running its script. */
        fun fromActions(
            content: TopLevelFeedContent?,
            actions: MultipleActionBlockData<*>.Actions?,
            shouldShowUserInitials: Boolean
        ): List<BlockItem> =
            (actions?.leftActions.orEmpty() + actions?.rightActions.orEmpty()).map { button ->
                SingleBlockMapper(button.path, shouldShowUserInitials, button)
            }

        /** A reply (inline block) as a nested item, or null when it has no reply content. */
        fun fromInlineBlock(info: InlineBlockInfo, shouldShowUserInitials: Boolean, authorId: String?): BlockItem? =
            info.toNestedBlockMapper(shouldShowUserInitials, authorId)
    }
}

/**
 * The reply as a nested item under its id: a "load previous" item when older replies are still to
 * load (its script asks for that page), then its own replies; null when it has no reply content.
 */
fun InlineBlockInfo.toNestedBlockMapper(isEnabled: Boolean, authorId: String?): NestedBlockMapper? {
    val inline = embeddedBlockData?.content as? InlineContent ?: return null
    val actions = embeddedBlockData?.actions as? MultipleActionBlockData<*>.Actions
    val children = mutableListOf<BlockMapper>()
    val loadPrevious = actions?.loadPrevious
    if (loadPrevious != null && !inline.previousPage.isNullOrEmpty()) {
        loadPrevious.params = loadPrevious.cloneParams().apply { this["page"] = inline.previousPage }
        children.add(SingleBlockMapper(id, isEnabled, loadPrevious))
    }
    inline.inlineBlocks.mapNotNullTo(children) { it.toNestedBlockMapper(isEnabled, it.authorId) }
    return NestedBlockMapper(children.asSequence(), id, null, isEnabled, authorId)
}
