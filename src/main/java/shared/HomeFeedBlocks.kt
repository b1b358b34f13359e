package shared

import androidx.compose.runtime.Composable
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.TouchRecords

/**
 * A block of the home feed as HomeFeedComposeFragment.toComposable draws it: the feed's item
 * (app.BlockItem, under its id) and the kinds toComposable tells apart. The first commit has none
 * of the kinds or their contents, and nothing in the tree builds them: every item of the feed
 * (an app.BlockItem) takes toComposable's last branch and draws nothing. Written from
 * toComposable's calls only.
 */
interface HomeFeedBlock : TouchRecords {
    val id: String?

    override val key: Any?
        get() = id
}

class ActionBlock(override val id: String?) : HomeFeedBlock
class VideoBlock(override val id: String?) : HomeFeedBlock
class LiveStreamBlock(override val id: String?) : HomeFeedBlock
class LinkBlock(override val id: String?) : HomeFeedBlock
class ButtonBlock(override val id: String?) : HomeFeedBlock
class SpacerBlock(override val id: String?) : HomeFeedBlock
class DividerBlock(override val id: String?) : HomeFeedBlock
class PlaceholderBlock(override val id: String?) : HomeFeedBlock
class HiddenBlock(override val id: String?) : HomeFeedBlock
class InactiveBlock(override val id: String?) : HomeFeedBlock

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
