/*
 * Holds a feed block's display settings and records, and can copy itself with a compose-post
 * navigation action taken from block data.
 */
package o

import com.prirero.android.homefeed.EmptyState
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.ConfigBlockInfo

data class FeedBlockConfig(
  val records: List<MultiCustomTouchHandler>? = null,
  var name: String? = null,
  val enabled: Boolean = false,
  val hidden: Boolean = false,
  var pinned: Boolean = false,
  val subtitle: String? = null,
  val header: String? = null,
  val footer: String? = null,
  val expanded: Boolean,
  val errors: List<MediumPojo> = emptyList(),
  val tags: List<String> = emptyList(),
  val action: NavigationBarAction? = null,
  val emptyState: EmptyState? = null
) {
  fun withComposeAction(blockData: BlockInfo<*, *>?): FeedBlockConfig {
    // Takes the first action whose path is exactly "actions/compose-post"; a null blockData, a
    // value that is not a ConfigBlockInfo, or absent embedded data or actions all yield null.
    val action: NavigationBarAction? = runCatching { blockData as? ConfigBlockInfo }.getOrNull()?.embeddedBlockData?.actions?.firstOrNull {
      it.path == "actions/compose-post"
    }

    // Without a match the same instance comes back and its existing action stays.
    return if (action != null) this.copy(action = action) else this
  }
}
