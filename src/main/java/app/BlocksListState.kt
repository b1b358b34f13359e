package app

import com.prirero.android.homefeed.EmptyState
import com.prirero.android.models.actions.NavigationBarAction

/** What a blocks list shows: its blocks (null while the first page loads), the header and the loading/error state. */
data class BlocksListState(
    val blocks: List<BlockItem>? = null,
    val error: Throwable? = null,
    val errorMessage: String? = null,
    val showBlocksLoadingIndicator: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPullToRefreshEnabled: Boolean = false,
    val parallaxBackgroundUrl: String? = null,
    val eventImageUrl: String? = null,
    val eventName: String? = null,
    /** The list's "write a post" action (actions/compose-post), when it has one. */
    val navigationAction: NavigationBarAction? = null,
    val events: List<NewContentEvent> = emptyList(),
    val isPreview: Boolean = false,
    /** The state of the feed's video player, handed to its video blocks. */
    val playerState: Any? = null,
) {
    /** What the feed shows when its loaded list is empty: whether participants may write a post. */
    val emptyState: EmptyState?
        get() = if (blocks?.isEmpty() == true && !showBlocksLoadingIndicator) {
            if (navigationAction != null) EmptyState.PostingEnabled else EmptyState.PostingDisabled
        } else null
}

/** New blocks arrived at the end of the list; [actionLabel] is the label of the prompt that shows them. */
data class NewContentEvent(val actionLabel: String)
