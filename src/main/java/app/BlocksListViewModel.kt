/*
 * Drives a screen that shows a paged list of blocks from the nav doc's data source and keeps
 * everything the screen draws in one Compose-observed BlocksListState. The user-facing calls
 * (initialize, search, clearSearch, refresh, loadMore) first write the data source's "page" and
 * "search" params, then call loadBlocks, which runs at most one load at a time. Signals from the
 * custom action bus and the content update manager are collected from construction on. These
 * actions either edit the shown list in place (insert, remove, update, append) or reload the first
 * page. Every state change copies the current state and passes the whole new value to updateState.
 */
package app

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.MutableState as MutableStateHolder
import androidx.compose.runtime.mutableStateOf as mutableStateHolder
import androidx.lifecycle.AbstractSavedStateViewModelFactory as SavedStateModelFactory
import androidx.lifecycle.SavedStateHandle as StateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner as StateRegistryOwner
import com.fasterxml.jackson.module.kotlin.convertValue
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.ClassResolver
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.NavDocViewModel
import shared.CipherState
import shared.ServiceLocator

/**
 * View model of a blocks list nav doc: loads its data source page by page, applies custom actions
 * to the list and keeps the screen state.
 */
class BlocksListViewModel(
    private val repository: EventRepository = ServiceLocator.eventRepository(),
    private val appScriptsExecutor: AppScriptsExecutor = ServiceLocator.appScriptsExecutor(),
    private val analyticsTracker: AnalyticsTracker,
    customActionBus: CustomActionBus = ServiceLocator.customActionBus(),
    contentUpdateManager: ContentUpdateManager = ServiceLocator.contentUpdateManager(),
    stateHandle: StateHandle
) : NavDocViewModel<BlocksListNavDoc>(stateHandle) {

    /**
     * Paging token for the following page; it is written only through setNextPage and put into the
     * "page" param by loadMore.
     */
    private var nextPage: Any? = null

    /**
     * Running load coroutine, kept so that a new load or cancelLoading can cancel it before
     * results from an older request reach the state.
     */
    private var loadJob: Job? = null

    init {
        // Every action on the shared bus is routed here for the whole life of modelScope,
        // whichever screen it targets; handlers filter by "target" themselves.
        customActionBus.actions.onEach {
            handleCustomAction(it)
        }.launchIn(modelScope)

        // A content update resets paging to the first page, drops any search, empties the list and
        // reloads from scratch.
        contentUpdateManager.contentUpdatesFlow.map { it.toString() }.onEach {
            navDoc!!.dataSource.params["page"] = firstPage
            navDoc!!.dataSource.params.remove("search")
            updateState(
                state.copy(
                    blocks = null,
                    error = null,
                    showBlocksLoadingIndicator = true,
                    isRefreshing = false,
                    errorMessage = null
                )
            )
            loadBlocks(false)
        }.launchIn(modelScope)
    }

    /**
     * Converts the loosely typed maps in custom action params into block models.
     */
    private val objectMapper = ObjectMapperFactory.getObjectMapper()

    /**
     * Page value the nav doc started with, read once at construction; every reset writes it back.
     * Example: if the doc starts at page 1 and loadMore has set page to 3, refresh restores 1.
     */
    private val firstPage: Any? = navDoc!!.dataSource?.params?.get("page")

    /**
     * Ids of blocked users, passed to each block conversion so their content can be hidden; items
     * built before an update keep the old list.
     */
    private var hiddenIds: List<String> = emptyList()

    /**
     * Compose state, so each write through updateState is observed by the composition reading
     * state.
     */
    private val stateHolder: MutableStateHolder<BlocksListState> =
        mutableStateHolder(BlocksListState(isPreview = repository.event.isTestEvent))

    val state: BlocksListState
        get() = stateHolder.value

    /**
     * Set from outside once a response reveals the next page; a null value stops loadMore from
     * paging further.
     */
    fun setNextPage(page: Any?) {
        nextPage = page
    }

    fun updateState(newState: BlocksListState) {
        stateHolder.value = newState
    }

    /**
     * Sets up the screen header and the compose action, then starts loading the first page.
     */
    fun initialize() {
        // Runs only when a current event exists and the inherited initialized flag is unset;
        // otherwise the call does nothing.
        if (repository.hasCurrentEvent && !initialized.get()) {
            val currentState = state
            val isPullToRefreshEnabled = navDoc!!.isPullToRefreshEnabled

            val parallaxHeader = navDoc!!.parallaxHeader
            val parallaxBackgroundUrl = parallaxHeader?.imageUrl

            val eventImageUrl = ImageLoader.resolveUrl(repository.event.imgUrl)
            val eventName = repository.event.representationName

            updateState(
                currentState.copy(
                    showBlocksLoadingIndicator = true,
                    isPullToRefreshEnabled = isPullToRefreshEnabled,
                    parallaxBackgroundUrl = parallaxBackgroundUrl,
                    eventImageUrl = eventImageUrl,
                    eventName = eventName,
                    navigationAction = navDoc!!.navigationBarActions.firstOrNull {
                        // Only a navigation bar action with this path becomes the screen's compose
                        // action; null when none matches.
                        it.path == "actions/compose-post"
                    }
                )
            )

            // Stores the current event with its image replaced by the resolved parallax header
            // image; this runs alongside the list load, not before it.
            modelScope.launch {
                repository.insertDBEvent(
                    repository.event.copy(
                        imgUrl = ImageLoader.resolveUrl(navDoc!!.parallaxHeader?.imageUrl ?: "")
                    )
                )
            }

            // collectLatest keeps hiddenIds current for as long as the scope lives, so later loads
            // and inserts use the newest blocked list.
            modelScope.launch {
                repository.blockedUsers(repository.event.appEIDPID).collectLatest { ids ->
                    hiddenIds = ids
                }
            }

            // Second update, applied on top of the header fields set above, clears any previous
            // list and errors before the first load.
            updateState(
                state.copy(
                    blocks = null,
                    error = null,
                    showBlocksLoadingIndicator = true,
                    isRefreshing = false,
                    errorMessage = null
                )
            )

            loadBlocks(false)
        }
    }

    /**
     * With isNextPage false the result replaces the list, and with true it is appended. Example:
     * 20 shown blocks plus a next page of 10 give 30.
     */
    fun loadBlocks(isNextPage: Boolean) {
        // Cancelling first guarantees only the newest request writes blocks, so a slow first page
        // cannot overwrite a later search result.
        loadJob?.cancel()
        loadJob = modelScope.launch {
            // A null loader ends the coroutine without touching the state, so any loading
            // indicator set by the caller stays on.
            val dataSourceLoader = SourceLoader.forDataSource(
                navDoc!!.dataSource,
                navDoc!!.id
            ) ?: return@launch

            // The preload delay applies only to first-page loads; paging requests are never
            // delayed.
            if (!isNextPage && dataSourceLoader.delayedPreloadManager.shouldDelay()) {
                delay(dataSourceLoader.configurationManager.preloadDelay())
            }

            // Each emitted list is converted with the current hiddenIds and test-event flag, so
            // one load may update the state several times.
            dataSourceLoader.load<List<BlockInfo<*, *>>>()
                ?.catch { updateState(state.copy(error = it)) }
                // Also after a caught error: the indicators end whenever the load gives nothing.
                ?.onEmpty { updateState(state.copy(showBlocksLoadingIndicator = false, isRefreshing = false)) }
                ?.collect { blocks ->
                    val items = blocks.map { it.toBlockItem(repository.event.isTestEvent, hiddenIds) }
                    // State is read again inside collect because other actions may have changed it
                    // while the load was suspended.
                    val currentState = state
                    updateState(
                        currentState.copy(
                            blocks = if (isNextPage) currentState.blocks.orEmpty() + items else items,
                            showBlocksLoadingIndicator = false,
                            isRefreshing = false
                        )
                    )
                }
        }
    }

    /**
     * Starts the search from the first page; the query stays in the params for later paging until
     * clearSearch, refresh or a content update removes it.
     */
    fun search(query: String, isRefresh: Boolean = false) {
        navDoc!!.dataSource.params["search"] = query
        navDoc!!.dataSource.params["page"] = firstPage
        // A normal search empties the list and shows the central loading indicator.
        val newState = if (!isRefresh) {
            state.copy(
                blocks = null,
                error = null,
                showBlocksLoadingIndicator = true,
                isRefreshing = false,
                errorMessage = null
            )
        } else {
            // A pull-to-refresh search keeps the current blocks on screen and shows only the
            // refresh indicator.
            state.copy(
                error = null,
                showBlocksLoadingIndicator = false,
                isRefreshing = true,
                errorMessage = null
            )
        }
        updateState(newState)
        loadBlocks(false)
    }

    /**
     * Does nothing unless a non-empty string search is set, which avoids a needless reload when
     * the user clears an empty query.
     */
    fun clearSearch() {
        val query = navDoc!!.dataSource?.params?.get("search") as? String

        if (!query.isNullOrEmpty()) {
            navDoc!!.dataSource.params["page"] = firstPage
            navDoc!!.dataSource.params.remove("search")
            updateState(
                state.copy(
                    blocks = null,
                    error = null,
                    showBlocksLoadingIndicator = true,
                    isRefreshing = false,
                    errorMessage = null
                )
            )
            loadBlocks(false)
        }
    }

    /**
     * Unlike search with isRefresh, this also drops the search, so a refresh always shows the
     * unfiltered first page.
     */
    fun refresh() {
        navDoc!!.dataSource.params["page"] = firstPage
        navDoc!!.dataSource.params.remove("search")
        updateState(
            state.copy(
                error = null,
                showBlocksLoadingIndicator = false,
                isRefreshing = true,
                errorMessage = null
            )
        )
        loadBlocks(false)
    }

    /**
     * Clearing the job makes a later cancel a no-op; the state is left unchanged, so indicators
     * set by the caller remain on.
     */
    fun cancelLoading() {
        loadJob?.cancel()
        loadJob = null
    }

    fun runAppScript(action: String, blockId: String, scriptInfo: AppScriptInfo?) {
        if (scriptInfo == null) return

        modelScope.launch {
            appScriptsExecutor.executeAppScript(scriptInfo)
        }
    }

    /**
     * Loads the next page when the given block is the last one shown and a next page is known.
     */
    fun loadMore(blockId: String) {
        // Pages only when the caller's block is the last one shown. Example: with blocks a, b, c,
        // loadMore("b") does nothing and loadMore("c") loads nextPage.
        if (state.blocks?.lastOrNull()?.id == blockId && nextPage != null) {
            updateState(
                state.copy(
                    error = null,
                    showBlocksLoadingIndicator = true,
                    isRefreshing = false,
                    errorMessage = null
                )
            )
            // The page param is written before loadBlocks because the loader reads its params when
            // it is created.
            navDoc!!.dataSource?.params?.put("page", nextPage)
            loadBlocks(true)
        }
    }

    fun trackLiveStreamEvent(event: LiveStreamEvent) {
        // The static filter decides whether an event is sent; rejected events are dropped
        // silently.
        if (AnalyticsTracker.shouldTrack(event)) {
            analyticsTracker.track(event)
        }
    }

    /**
     * The "target" param may be a nav doc id, a block id or a child id, depending on the action.
     */
    fun handleCustomAction(action: CustomAction) {
        val target = action.params["target"] as? String
        // Action names not listed here are treated as possible reload triggers.
        when (action.name) {
            "set-loading" -> setLoading(target, action)
            "blocks:new-content" -> appendNewContent(target, action)
            "blocks:insert" -> insertBlocks(target, action)
            "blocks:remove" -> removeBlock(target, action)
            "reload-with" -> reloadWith(target, action)
            "blocks:update" -> updateBlock(target, action)
            else -> reloadIfTriggered(action)
        }
    }

    /**
     * An action name in any of the data source's three trigger lists reloads the first page. The
     * search param and current list stay, and no loading indicator is set.
     */
    private fun reloadIfTriggered(action: CustomAction) {
        val reloadTriggers = navDoc!!.dataSource.reloadTriggers

        val actionName = action.name

        when {
            reloadTriggers.fpTypes.contains(actionName) -> reloadFirstPage()
            reloadTriggers.docIds.contains(actionName) -> reloadFirstPage()
            reloadTriggers.timersAndInAppNotices.contains(actionName) -> reloadFirstPage()
        }
    }

    /**
     * Handles three cases in turn: target is this nav doc, then a top-level block id, then a child
     * of some block. Anything else is ignored.
     */
    private fun insertBlocks(target: String?, action: CustomAction) {
        if (target == null) return

        // Nav doc ids compare case-insensitively, so "Feed" targets a doc with id "feed".
        if (navDoc!!.id.equals(target, ignoreCase = true)) {
            val addTo = action.params["add_to"] as? String
            // Only "bottom" in any case appends; a missing or other value inserts at the top.
            val addToBottom = addTo?.equals("bottom", ignoreCase = true) ?: false

            val blocksValue = action.params["blocks"]
            if (blocksValue != null) {
                // A "blocks" list that fails to convert is ignored, and the single "block" param
                // is tried next.
                val blocks = runCatching { objectMapper.convertValue<List<BlockInfo<*, *>>>(blocksValue) }.getOrNull()
                if (blocks != null) {
                    val currentState = state
                    // With no list loaded yet, currentList is null and the state keeps null
                    // blocks, so the inserted blocks are dropped.
                    val currentList = state.blocks?.toMutableList()?.also { list ->
                        val pos = if (addToBottom) list.size else 0
                        list.addAll(pos, blocks.map { it.toBlockItem(repository.event.isTestEvent, hiddenIds) })
                    }

                    updateState(currentState.copy(blocks = currentList))
                    return
                }
            }

            // Reached only when "blocks" is absent or failed to convert.
            val blockValue = action.params["block"]
            if (blockValue != null) {
                val newBlock = runCatching { objectMapper.convertValue<BlockInfo<*, *>>(blockValue) }.getOrNull()
                if (newBlock != null) {
                    val currentState = state
                    val currentList = state.blocks?.toMutableList()?.also { list ->
                        val pos = if (addToBottom) list.size else 0
                        list.add(pos, newBlock.toBlockItem(repository.event.isTestEvent, hiddenIds))
                    }

                    updateState(currentState.copy(blocks = currentList))
                }
            }
            return
        }

        // For block targets the payload must convert to an InlineBlockInfo; otherwise nothing
        // changes.
        val inlineBlock = runCatching {
            objectMapper.convertValue(action.params["block"], InlineBlockInfo::class.java)
        }.getOrNull() ?: return

        // A top-level block with the target id gets the inline block attached and replaces itself
        // at the same index.
        if ((state.blocks ?: emptyList()).any { it.id == target }) {
            state.blocks?.let { blocks ->
                val existing = blocks.firstOrNull { it.id == target }
                if (existing != null) {
                    val currentState = state
                    val currentList = state.blocks?.toMutableList()?.also { list ->
                        list[list.indexOf(existing)] = existing.withInlineBlock(inlineBlock.id, inlineBlock)
                    }

                    updateState(currentState.copy(blocks = currentList))
                }
            }
            return
        }

        // Otherwise the first block owning a matching child is replaced by a copy whose child
        // carries the inline block.
        if ((state.blocks ?: emptyList()).any { item -> item.children.any { it.matches(target) } }) {
            val blocks = state.blocks ?: return
            val parent = blocks.firstOrNull { item -> item.children.any { it.matches(target) } } ?: return
            val child = parent.children.firstOrNull { it.matches(target) } ?: return

            val currentState = state
            val currentList = state.blocks?.toMutableList()?.also { list ->
                list[list.indexOf(parent)] = parent.withInlineChild(child.id, inlineBlock)
            }

            updateState(currentState.copy(blocks = currentList))
        }
    }

    /**
     * Removes a top-level block with the target id, or else removes the matching child from its
     * parent block.
     */
    private fun removeBlock(target: String?, action: CustomAction) {
        if (target == null) return

        // Null means no list is loaded; -1 means no top-level block has that id.
        val index = state.blocks?.indexOfFirst { it.id == target }

        // When no top-level block matches, the first parent holding a matching child is replaced
        // by a copy without that child; with no parent found, nothing changes.
        if (index != null && index == -1) {
            val blocks = state.blocks ?: return
            val parent = blocks.firstOrNull { item -> item.children.any { it.matches(target) } } ?: return

            val currentState = state
            val currentList = blocks.toMutableList()
            currentList[blocks.indexOf(parent)] = parent.withoutChild(target)

            updateState(currentState.copy(blocks = currentList))
            return
        }

        val currentState = state
        // A null list stays null, and a found index is removed.
        val currentList = state.blocks?.toMutableList()?.also { list ->
            if (index != null) {
                list.removeAt(index)
            }
        }

        updateState(currentState.copy(blocks = currentList))
    }

    /**
     * Appends blocks to the end of this nav doc's list, creating the list if none is loaded, and
     * queues a NewContentEvent for the screen.
     */
    private fun appendNewContent(target: String?, action: CustomAction) {
        if (target == null) return

        if (navDoc!!.id.equals(target, ignoreCase = true)) {
            // Only an ArrayList payload is accepted; any other collection type ends the call.
            val newBlocks = action.params["blocks"] as? ArrayList<*> ?: return

            // Conversion runs inside one runCatching, so a single bad element drops the whole
            // batch.
            val newBlockData = runCatching {
                newBlocks.map { objectMapper.convertValue(it, BlockInfo::class.java) }
            }.getOrNull()

            if (newBlockData != null) {
                val items = newBlockData.map { it.toBlockItem(repository.event.isTestEvent, hiddenIds) }

                val currentState = state
                val currentList = state.blocks?.toMutableList() ?: ArrayList()
                currentList.addAll(items)

                // The event is added to state.events next to the new blocks, and its label is
                // taken from "action_label" when that param is a string.
                updateState(
                    currentState.copy(
                        blocks = currentList,
                        events = state.events + NewContentEvent(action.params["action_label"] as? String ?: "")
                    )
                )
            }
        }
    }

    private fun reloadWith(target: String?, action: CustomAction) {
        if (target == null) return

        when {
            navDoc!!.id.equals(target, ignoreCase = true) -> {
            }
        }
    }

    /**
     * Sets only isRefreshing; the central loading indicator is not touched.
     */
    private fun setLoading(target: String?, action: CustomAction) {
        if (target == null) return

        if (navDoc!!.id.equals(target, ignoreCase = true)) {
            // The "value" param goes through the object mapper, so any value Jackson can turn into
            // a Boolean is accepted; a failed conversion leaves the state as is.
            val isLoading = runCatching {
                objectMapper.convertValue(action.params["value"], Boolean::class.java)
            }.getOrNull()

            if (isLoading != null) {
                updateState(state.copy(isRefreshing = isLoading))
            }
        }
    }

    /**
     * Applies the "updates" map to a top-level block with the target id, or to the block whose
     * child matches it.
     */
    private fun updateBlock(target: String?, action: CustomAction) {
        if (target == null) return

        val blocks = state.blocks ?: return
        // Only the first matching top-level block is updated, even if several blocks match.
        val existBlock = blocks.firstOrNull { item ->
            item.id == target || item.children.any { it.matches(target) }
        }

        if (existBlock != null) {
            // A missing or non-map "updates" param ends the call before anything changes.
            val updates = action.params["updates"] as? Map<*, *> ?: return

            val contentUpdates = updates["content"] as? Map<*, *>
            val secondaryUpdates = updates[
                decryptString(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf()).intern()
            ] as? Map<*, *>

            val currentState = state
            // The target is passed on so that withUpdates can apply the maps to the block itself
            // or to its matching child.
            val currentList = state.blocks?.toMutableList()?.also { list ->
                list[list.indexOf(existBlock)] =
                    existBlock.withUpdates(target, contentUpdates, secondaryUpdates, objectMapper)
            }

            updateState(currentState.copy(blocks = currentList))
        }
    }

    /**
     * Reuses the current search param, so a triggered reload keeps the active filter.
     */
    private fun reloadFirstPage() {
        navDoc!!.dataSource.params["page"] = firstPage
        loadBlocks(false)
    }

    companion object {
        /**
         * The encoded call table behind the feed screen's indirect calls on this model (load more,
         * run a block's script, write a post): not part of this source, so it answers null.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = null

        private const val STRING_KEY = -8674735520932281550L

        private val methodNameBytes = byteArrayOf()

        /**
         * Decodes a string that is stored in encoded form.
         */
        private fun decryptString(seed: Int, chars: CharArray): String {
            // A fresh CipherState per call keeps position and offset apart from other decodes.
            val cipherState = CipherState()
            val decoded = CipherState.prepareChars(STRING_KEY xor 0x2cd729b02361fa48L, chars, seed)
            // The first four chars are a header: they feed the XOR for every later char and are
            // cut from the result.
            cipherState.position = 4
            // Each pass writes one decoded char; the loop ends only because the second invoked
            // method moves position forward.
            while (cipherState.position < decoded.size) {
                cipherState.offset = cipherState.position - 4
                val index = cipherState.position
                // Each char is XORed with header char position % 4. Example: position 6 uses
                // header char 2.
                val mixed = (decoded[cipherState.position].code xor decoded[cipherState.position % 4].code).toLong()
                val offset = cipherState.offset.toLong()
                try {
                    // Resolved methods are cached in ClassResolver.methodCache under fixed keys,
                    // so reflection lookup happens once per key.
                    var decodeMethod = ClassResolver.methodCache.get(-740701141)
                    if (decodeMethod == null) {
                        val type = ClassResolver.resolveClass(
                            23 - Color.red(0),
                            (15549 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 397
                        ) as Class<*>
                        decodeMethod = type.getMethod(
                            methodName(-1, 0, 0),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java
                        )
                        ClassResolver.methodCache.put(-740701141, decodeMethod)
                    }
                    // The decoded char comes from a static method given the mixed value, the
                    // offset from the header and STRING_KEY.
                    decoded[index] = (decodeMethod as Method).invoke(null, mixed, offset, STRING_KEY) as Char

                    var advanceMethod = ClassResolver.methodCache.get(-180497314)
                    if (advanceMethod == null) {
                        val type = ClassResolver.resolveClass(
                            23 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (49924 - Color.blue(0)).toChar(),
                            TextUtils.indexOf("", "") + 442
                        ) as Class<*>
                        advanceMethod = type.getMethod(methodName(-1, 0, 1), Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-180497314, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cipherState, cipherState)
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in an InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars. Example: a decoded array of 9 chars yields a 5-char
            // string.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds the name of a reflectively called method from the stored bytes.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The first byte is third*4+68, later bytes add deltas read from methodNameBytes
            // starting at index first+5, and the name has second*3+1 bytes.
            var value = third * 4 + 68
            var source = first + 4
            val last = second * 3
            val bytes = ByteArray(last + 1)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                // Calls here pass second = 0, so last is 0 and the loop returns after one byte
                // without reading methodNameBytes.
                if (pos == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                source++
                val delta = methodNameBytes[source]
                pos++
                value += delta
            }
        }
    }

    /**
     * Builds the model with the SavedStateHandle that the saved-state registry of the owner
     * supplies, so nav doc data survives process recreation.
     */
    class Factory(owner: StateRegistryOwner, defaultArgs: Bundle?) :
        SavedStateModelFactory(
            owner,
            defaultArgs
        ) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: StateHandle
        ): T {
            // Returns a BlocksListViewModel whatever modelClass or key is asked for;
            // contentUpdateManager falls back to its ServiceLocator default.
            @Suppress("UNCHECKED_CAST")
            return BlocksListViewModel(
                repository = ServiceLocator.eventRepository(),
                appScriptsExecutor = ServiceLocator.appScriptsExecutor(),
                analyticsTracker = Injection.eventTracker,
                customActionBus = ServiceLocator.customActionBus(),
                stateHandle = handle
            ) as T
        }
    }
}
