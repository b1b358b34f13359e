package o

import com.prirero.android.homefeed.EmptyState
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.flow.FlowCollector

/**
 * BlockListCollector
 *
 * A [FlowCollector] of [List] of [BlockInfo], which maps the received blocks
 * into the state of a [StateFacade].
 *
 * @property view - a [StateFacade]
 * @property isFirstLoad - a [Boolean] flag
 *
 * appends the received blocks to the current ones when [isFirstLoad] is set, replaces them otherwise
 */
private class BlockListCollector(
    private val view: StateFacade,
    private val isFirstLoad: Boolean
) : FlowCollector<List<BlockInfo<*, *>>> {

    /**
     * updates the state of [view] with the received blocks and their next page
     *
     * @param value
     */
    override suspend fun emit(value: List<BlockInfo<*, *>>) {
        view.loadingFlag.set(true)

        val client = view
        val adapter = value
        val bodyList = buildBodyList(adapter, client)

        val newState = updateStatePostFirstLoad(bodyList, client)

        // The empty check runs on the appended or replaced list, so an empty page appended to
        // existing blocks keeps them shown.
        updateAdapterWithPostingStatus(client, newState, adapter)

        updateScrollHandlerWithNextPage(client, value)
    }

    // the next page comes from the last block that is not a config block
    private fun updateScrollHandlerWithNextPage(client: StateFacade, value: List<BlockInfo<*, *>>) {
        // Null when the list is empty or holds only config blocks.
        client.updateScrollHandlerWithNextPage(value.findLast { it.blockType != BlockType.CONFIG }?.nextPage)
    }

    // applies the config block, sets the empty state when there is nothing to show, and stores the result
    private fun updateAdapterWithPostingStatus(
        client: StateFacade,
        newState: ViewState,
        value: List<BlockInfo<*, *>>
    ) {
        val configuredState = newState.withConfig(value.firstOrNull { it.blockType == BlockType.CONFIG })
        val blocks = configuredState.blocks
        // A list whose last block has id "no-comments" also counts as empty, not only a null or
        // empty list.
        val finalState = if (blocks.isNullOrEmpty() || blocks.lastOrNull()?.id.equals("no-comments")) {
            val filteredBlocks = configuredState.blocks.orEmpty().filter { !it.id.equals("no-comments") }
            // An author_id param outranks the post action. navDoc must be a BlocksListNavDoc here,
            // or the cast throws.
            val emptyState = if ((client.navDoc!! as BlocksListNavDoc).dataSource.params["author_id"] != null) {
                EmptyState.Authored
            } else if (configuredState.postAction != null) {
                EmptyState.PostingEnabled
            } else {
                EmptyState.PostingDisabled
            }
            // Clears error, loading and refreshing like the non-empty path, but sets the chosen
            // empty state.
            configuredState.update(
                blocks = filteredBlocks,
                error = null,
                loading = false,
                refreshing = false,
                emptyState = emptyState
            )
        } else {
            configuredState
        }
        client.setCurrentState(finalState)
    }

    private fun updateStatePostFirstLoad(
        bodyList: List<BlockItem>,
        client: StateFacade
    ) = if (isFirstLoad) {
        val currentState = client.getCurrentState()
        // A null block list counts as empty, so the first page is appended to nothing.
        val oldStateBlocks = currentState.blocks?.toMutableList()
            ?: mutableListOf()
        oldStateBlocks.addAll(bodyList)
        currentState.update(
            blocks = oldStateBlocks,
            error = null,
            loading = false,
            refreshing = false,
            emptyState = null
        )
    } else {
        client.getCurrentState().update(
            blocks = bodyList,
            error = null,
            loading = false,
            refreshing = false,
            emptyState = null
        )
    }

    private fun buildBodyList(
        inputList: List<BlockInfo<*, *>>,
        client: StateFacade
    ) = inputList.map {
        // Blocks that turn into SkippedBlockItem are dropped, so the result can be shorter than
        // the input.
        it.toBlockItem(
            featureFlagFacade = client.featureFlagProvider.featureFlagFacade(),
            blocksConfig = client.blocksConfig
        )
    }.filter { it !is SkippedBlockItem }
}
