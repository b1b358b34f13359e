package o

import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType

/** A block the feed does not show as an item (a config block, an unknown type); dropped from the list. */
object SkippedBlockItem : BlockItem() {
    override val id: String = ""
}

/** A block the feed shows as an item, found by the block's id. */
class FeedBlockItem(val block: BlockInfo<*, *>) : BlockItem() {
    override val id: String get() = block.id.orEmpty()
}

/** The block as a feed item; config blocks (applied to the state instead) and unknown ones are skipped. */
fun BlockInfo<*, *>.toBlockItem(featureFlagFacade: core.FeatureFlags, blocksConfig: FeedBlockConfig?): BlockItem =
    when (blockType) {
        null, BlockType.CONFIG, BlockType.UNKNOWN -> SkippedBlockItem
        else -> FeedBlockItem(this)
    }
