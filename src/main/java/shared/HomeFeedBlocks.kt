package shared

import androidx.compose.runtime.Composable
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.TouchRecords

/**
 * A block of the home feed as HomeFeedComposeFragment.toComposable takes it: the feed's item
 * (app.BlockItem, under its id), and the kinds and contents toComposable names, kept to what its
 * calls need. Nothing in the tree gives these kinds their data: the feed's items are app.BlockItem
 * (a BlockInfo of the list), and o.ActionBlock is BlockMapper's list-row record, never an item of
 * this list. So no item is of these kinds and their contents draw nothing; toComposable reaches
 * them only past HomeFeedContent's hidden stop (README "Hidden strings and code").
 */
interface HomeFeedBlock : TouchRecords {
    val id: String?

    override val key: Any?
        get() = id
}

interface ActionBlock : HomeFeedBlock
interface VideoBlock : HomeFeedBlock
interface LiveStreamBlock : HomeFeedBlock
interface LinkBlock : HomeFeedBlock
interface ButtonBlock : HomeFeedBlock
interface SpacerBlock : HomeFeedBlock
interface DividerBlock : HomeFeedBlock
interface PlaceholderBlock : HomeFeedBlock
interface HiddenBlock : HomeFeedBlock
interface InactiveBlock : HomeFeedBlock

@Composable
fun ActionBlockContent(block: ActionBlock, onExecute: (String, AppScriptInfo?) -> Unit) {
}

@Composable
fun LinkBlockContent(block: LinkBlock, onExecute: (String, AppScriptInfo?) -> Unit) {
}

@Composable
fun ButtonBlockContent(block: ButtonBlock, onExecute: (String, AppScriptInfo?) -> Unit) {
}

@Composable
fun VideoBlockContent(
    block: VideoBlock,
    onExecute: (String, AppScriptInfo?) -> Unit,
    onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit,
    title: String,
    isHomeFeed: Boolean,
    playerState: Any?,
) {
}

@Composable
fun LiveStreamBlockContent(
    block: LiveStreamBlock,
    onExecute: (String, AppScriptInfo?) -> Unit,
    onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit,
    title: String,
    isHomeFeed: Boolean,
    playerState: Any?,
) {
}
