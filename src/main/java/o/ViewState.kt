package o

import com.prirero.android.homefeed.EmptyState
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockInfo

/**
 * The home feed's screen state: its items, the load error, whether it is loading or refreshing,
 * why it is empty, and the feed's config (its "write a post" action).
 */
data class ViewState(
    val blocks: List<BlockItem>? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val emptyState: EmptyState? = null,
    val config: FeedBlockConfig = FeedBlockConfig(expanded = false)
) {
    val postAction: NavigationBarAction? get() = config.action

    /** This state with the feed's config block applied (its compose-post action). */
    fun withConfig(configBlock: BlockInfo<*, *>?): ViewState = copy(config = config.withComposeAction(configBlock))

    fun update(
        blocks: List<BlockItem>? = this.blocks,
        error: Throwable?,
        loading: Boolean,
        refreshing: Boolean,
        emptyState: EmptyState?
    ): ViewState = copy(blocks = blocks, error = error, loading = loading, refreshing = refreshing, emptyState = emptyState)
}
