/*
 * Manages the bottom navigation bar's state. It reads bar entries from a settings map and converts
 * them into BottomNavItem objects. It publishes them through LiveData and derives per-item enabled
 * or disabled states by combining that list with the debounced connection state. Flows from the
 * content update manager and the global bar controller trigger refetches, badge refreshes and tab
 * selection, and a local broadcast triggers a reload that first remembers the current selection.
 * initialize must be called to register the receiver and run the first fetch, and onCleared
 * unregisters both the receiver and every item's reload callback.
 */
package com.prirero.android.bottombar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.NavDirectionsType
import com.prirero.android.R
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.functions.PrireRoFunction
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import com.prirero.android.utils.ObjectMapperFactory
import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import common.BasicStateChange
import common.BottomBarGlobalController
import common.ConnectionStateProvider
import common.DecodeCursor
import common.DefaultDependencies
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import common.EventDispatcher as NavigationBridge
import common.OfflineDataRepository
import o.ReflectionCache
import common.BottomNavigationRepository
import o.EffectEvents as SelectionEvent
import common.ServiceLocator as SettingsStore
import common.SingleLiveEvent
import androidx.core.util.Pair as toUShort
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.combine

/**
 * Every dependency has a default from DefaultDependencies, so the model can be built without
 * arguments. It implements the reload callback so that items given this instance in reindex can
 * report badge counts back.
 */
class BottomNavigationViewModel(
    private val repository: BottomNavigationRepository = DefaultDependencies.bottomNavigationRepository(),
    var localBroadcaster: LocalBroadcaster = DefaultDependencies.localBroadcaster(),
    var connectionStateProvider: ConnectionStateProvider = DefaultDependencies.connectionStateProvider(),
    private val offlineDataRepository: OfflineDataRepository = DefaultDependencies.offlineDataRepository(),
    private val bottomBarController: BottomBarGlobalController = DefaultDependencies.bottomBarGlobalController(),
    private val contentUpdateManager: ContentUpdateManager = DefaultDependencies.contentUpdateManager()
) : ViewModel(),
    BottomNavItem.OnBottomNavigationItemReload {

    /**
     * Written only by fetchSource after reindex has run. Because it also feeds the combine flow in
     * init, each newly published list recomputes the item states.
     */
    private val navItemsLiveData = MutableLiveData<List<BottomNavItem>>()

    /**
     * Holds the position of the tab last chosen through selectTab and starts at 0. reloadNavItems
     * uses it to find the tab that was selected before a refetch.
     */
    private var selectedPosition = 0
    fun selectedPosition() = selectedPosition
    /**
     * Holds the title and index of the item at selectedPosition, captured just before a reload. It
     * is null when nothing was captured, when no item existed at that index, or after
     * clearLastSelection.
     */
    private var lastSelection: toUShort<String, Int>? = null
    fun lastSelection() = lastSelection

    fun navItems(): LiveData<List<BottomNavItem>> {
        return navItemsLiveData
    }

    init {
        // Each translations update refetches the items, so titles and actions are re-read from
        // settings.
        contentUpdateManager.translationsUpdateFlow
            .onEach {
                fetchSource()
            }
            .launchIn(viewModelScope)

        // Combines the connection state with the nav items. Connection changes are debounced to reduce the frequency of the updates.
        combine(
            connectionStateProvider.connectionState().debounce(1000L),
            navItemsLiveData.asFlow()
        ) { connectionState, bottomNavItems ->
            // Only the first, the last and the offline-available items stay enabled.
            fun updateItemStates(items: List<BottomNavItem>) {
                // For four items where none is available offline, this yields Enabled(0),
                // Disabled(1), Disabled(2), Enabled(3).
                mutableItemStates().value = items.mapIndexed { index, item ->
                    if (index != 0 && index != items.lastIndex && !offlineDataRepository.isAvailableOffline(item)) {
                        ItemState.Disabled(index)
                    } else {
                        ItemState.Enabled(index)
                    }
                }
            }

            // combine emits only after both the debounced connection state and a first item list
            // exist. Initial enables every item regardless of offline availability, Updated and
            // Changed apply the offline rule, and Empty leaves the previous states untouched.
            when (connectionState) {
                BasicStateChange.Initial -> {
                    mutableItemStates().value = List(bottomNavItems.size) { index ->
                        ItemState.Enabled(index)
                    }
                }

                BasicStateChange.Empty -> {
                    //No actions normally
                }

                BasicStateChange.Updated -> {
                    updateItemStates(bottomNavItems)
                }

                BasicStateChange.Changed -> {
                    updateItemStates(bottomNavItems)
                }
            }
        }.launchIn(viewModelScope)

        // When the list is unset or empty, Home returns from the lambda without selecting
        // anything. The result of selectTab is ignored here.
        bottomBarController.selectionEvents.onEach {
            when (it) {
                is SelectionEvent.ItemSelectionEvent -> selectTab(it.title)
                is SelectionEvent.HomeSelectionEvent -> selectTab(navItems().value?.firstOrNull()?.title ?: return@onEach)
                else -> {/* No-op*/
                }
            }
        }.launchIn(viewModelScope)

        // Each item reloads its badge from its own data source, and the results come back through
        // reloadBadge.
        contentUpdateManager
            .refreshBadgesFlow
            .onEach { refreshBadges() }
            .launchIn(viewModelScope)
    }

    private val triggerEvent = SingleLiveEvent<Void>()

    /**
     * Shared by the combine block, which writes through mutableItemStates, and by observers, which
     * read through itemStates.
     */
    private val itemStatesData: MutableLiveData<List<ItemState>> = MutableLiveData()
    fun mutableItemStates(): MutableLiveData<List<ItemState>> { return itemStatesData }
    fun itemStates(): LiveData<List<ItemState>> = itemStatesData
    /**
     * Holds only the latest badge event, so rapid Show and Remove calls for different tabs replace
     * one another before observers run.
     */
    var badgeEvents = MutableLiveData<BadgeEvent>()
    fun observeBadgeEvents(): LiveData<BadgeEvent> = badgeEvents

    /**
     * Any intent delivered to this receiver triggers a reload; it is registered for a single
     * action in registerNavBroadcastReceiver.
     */
    private val eventDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadNavItems()
        }
    }

    fun triggerEvent(): SingleLiveEvent<Void> {
        return triggerEvent
    }

    /**
     * Does nothing while the item list has not yet been published.
     */
    private fun refreshBadges() {
        val navItems = navItems().value
        navItems?.forEach { navItem ->
            navItem.updateBadgeFromDs()
        }
    }

    /**
     * Reads the bar entries from the dispatched settings map and publishes them. A missing
     * section, or a value under the empty key that is not a list, ends the fetch without changing
     * the current items. Non-map entries are dropped, duplicates by title keep the first
     * occurrence, and the rest are sorted by pos, where a missing or non-Int pos sorts first. For
     * example, A(pos 2), B(pos 1), A(pos 0) becomes B, A with A keeping pos 2, because
     * deduplication runs before sorting.
     */
    fun fetchSource() {
        val settings = SettingsStore.dispatch(
            arrayOf<Any?>(SettingsStore.current.resolve()),
            1956949465,
            -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<*, *>
        // The section key is built at runtime by decryptString and interned. A null result ends
        // the fetch.
        val section = settings[decryptString(null, byteArrayOf(), 127 - View.resolveSize(0, 0), null).intern()]
            as Map<*, *>? ?: return
        val list = section[""] as? List<*> ?: return

        val bottomBarItems = list.asSequence()
            .filter { item -> item is Map<*, *> }
            .distinctBy { item -> (item as Map<*, *>)["title"] }
            .sortedBy { item -> (item as Map<*, *>)["pos"] as? Int }
            .toList()

        // Each map is turned into a BottomNavItem by Jackson's convertValue. reindex assigns
        // positions and badge callbacks before the list reaches observers.
        viewModelScope.launch {
            val mapper: ObjectMapper = ObjectMapperFactory.getMapper()
            navItemsLiveData.value = reindex(bottomBarItems.map { item ->
                mapper.convertValue(item, BottomNavItem::class.java)
            })
        }
    }

    /** Listens for the event's data being replaced and reads the bar's items. */
    fun initialize() {
        // The receiver is registered before the fetch, so a broadcast arriving while the first
        // fetch runs still causes a reload.
        registerNavBroadcastReceiver()
        fetchSource()
    }

    /**
     * The receiver is registered only on the local broadcaster, so only broadcasts sent through
     * that same manager within the process reach it.
     */
    fun registerNavBroadcastReceiver() {
        localBroadcaster.registerReceiver(
            eventDataReceiver,
            IntentFilter("event_data_replicated_and_calculated")
        )
    }

    private fun unregisterNavBroadcastReceiver() {
        localBroadcaster.unregisterReceiver(eventDataReceiver)
    }

    fun clearLastSelection() {
        this.lastSelection = null
    }

    /**
     * The selection is captured from the old list before the refetch replaces it. For example,
     * with selectedPosition 2 and three items, lastSelection becomes (title of item 2, 2); with
     * only two items, getOrNull yields null and lastSelection is cleared. Old items stop reporting
     * badges before the new ones are registered in reindex.
     */
    fun reloadNavItems() {
        val currentItem = navItemsLiveData.value?.getOrNull(selectedPosition)
        this.lastSelection = currentItem?.let { toUShort(it.title, selectedPosition) }
        unregisterItemReloads()
        fetchSource()
    }

    private fun unregisterItemReloads() {
        val navItems = navItems().value ?: listOf()
        navItems.forEach { navItem ->
            navItem.unregisterItemReload()
        }
    }

    /**
     * Sets each item's position to its list index and registers this model as its badge callback.
     * It then mirrors the offline-available items into the event as TabBarItemRow entries and
     * returns the same list unchanged.
     */
    fun reindex(items: List<BottomNavItem>): List<BottomNavItem> {
        for ((pos, item) in items.withIndex()) {
            item.initBadge(this)
            item.position = pos
        }

        val data = items.filter { navItem ->
            offlineDataRepository.isAvailableOffline(navItem)
        }.map { navItem ->
            TabBarItemRow(
                navItem.title,
                null,
                navItem.imgUrl,
                navItem.actions,
                navItem.id,
                MissingNode.getInstance(),
                true
            )
        }

        updateMenuItemsForOffline(data)

        return items
    }

    /**
     * Skipped entirely until the repository's event is initialized. Otherwise the event's
     * bottomBarItems is replaced with a single items key holding one map per row, so an empty row
     * list writes an empty items list.
     */
    private fun updateMenuItemsForOffline(data: List<TabBarItemRow>) {
        if (!repository.isEventInitialized()) {
            return
        }

        viewModelScope.launch {
            val schemeObject = repository.event
            val tabs = data.map { row ->
                val mapper: ObjectMapper = ObjectMapperFactory.getMapper()
                mapper.convertValue(row, object : TypeReference<MutableMap<String, Any>>() {})
            }
            schemeObject.bottomBarItems = mapOf("items" to tabs)
            repository.updateEvent(schemeObject)
        }
    }

    /**
     * Returns false when the list is empty, when it is unset (isEmpty gives null, which passes the
     * check, and find on null then returns false), or when no item has the given title. Otherwise
     * it returns true, whichever branch runs.
     */
    fun selectTab(title: String): Boolean {
        return if (navItems().value?.isEmpty() != true) {
            val item: BottomNavItem =
                navItems().value?.find { navItem -> navItem.title == title } ?: return false

            // Only the first item of the current list, compared with ==, counts as the offline
            // item.
            val isOfflineItem = item == navItems().value?.firstOrNull()

            // Items other than the first are always opened. The first item opens normally only
            // when the dispatched connection check returns true.
            if (!isOfflineItem || ConnectionStateProvider.dispatch(
                    arrayOf<Any?>(connectionStateProvider),
                    1141317930,
                    -1141317930,
                    System.identityHashCode(connectionStateProvider)
                ) as Boolean
            ) {
                navItemSelected(item)
                selectedPosition = item.position
                true
            } else {
                // Otherwise the offline home screen is presented with tab id 0, and the first item
                // still becomes the selected position.
                NavigationBridge.dispatch(mapOf(
                    "method" to "presentNav",
                    "params" to mapOf(
                        "" to "offline_home",
                        "_tab_id" to 0
                    ),
                )
                )

                selectedPosition = item.position
                true
            }
        } else {
            false
        }
    }

    /**
     * Each action, in list order, gets a _tab_id parameter holding the item's position as a string
     * before it is dispatched.
     */
    private fun navItemSelected(item: BottomNavItem) {
        item.actions.forEach { action ->
            PrireRoFunction.addParam(
                action,
                toUShort("_tab_id", item.position.toString())
            )

            NavigationBridge.dispatch(action)
        }
    }

    /**
     * A positive count always shows the badge, and fromDS shows it even for zero or negative
     * counts. For example, (2, 0, false) emits Remove for tab 2, while (2, 0, true) emits Show
     * with count 0.
     */
    override fun reloadBadge(tabId: Int, count: Int, fromDS: Boolean) {
        if (count > 0 || fromDS) {
            addBadge(tabId = tabId, count = count)
        } else {
            removeBadge(tabId)
        }
    }

    /**
     * Each state carries the item's index in the list it was computed from.
     */
    sealed class ItemState(open val position: Int) {
        data class Enabled(override val position: Int) : ItemState(position)
        data class Disabled(override val position: Int) : ItemState(position)
    }

    private fun addBadge(tabId: Int, count: Int) {
        badgeEvents.value = BadgeEvent(
            event = BadgeEvent.Event.Show,
            position = tabId,
            count = count
        )
    }

    private fun removeBadge(tabId: Int) {
        badgeEvents.value = BadgeEvent(
            event = BadgeEvent.Event.Remove,
            position = tabId,
        )
    }

    override fun onCleared() {
        super.onCleared()
        unregisterNavBroadcastReceiver()
        unregisterItemReloads()
    }

    /**
     * position holds the tabId given to reloadBadge. count stays 0 for Remove events.
     */
    data class BadgeEvent(
        val event: Event,
        val position: Int,
        val count: Int = 0,
    ) {
        enum class Event { Show, Remove }
    }

    companion object {
        /**
         * Companion state is shared by every instance of the model. tabFragmentIds maps tab
         * indices 0 to 4 to fragment ids.
         */
        var selectedFragmentId = R.id.fragment_home
        val navDirections = HashMap<Int, NavDirectionsType>()
        val tabFragmentIds: Map<Int, Int> = mapOf(
            0 to R.id.fragment_home,
            1 to R.id.fragment_bottom_1,
            2 to R.id.fragment_bottom_2,
            3 to R.id.fragment_bottom_3,
            4 to R.id.fragment_bottom_4
        )

        /**
         * Inputs read by methodName and decryptString.
         */
        private val methodNameBytes = byteArrayOf()
        private var cipherKey = 703410707
        private var decodeFromChars = true
        private var decodeFromBytes = true
        private var charTable: CharArray? = charArrayOf()

        // Reflection failures surface with their underlying cause.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string whose characters are stored as indices into the character table.
        private fun decryptString(chars: CharArray?, bytes: ByteArray?, offset: Int, ints: IntArray?): String {
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val source: CharArray = table
                val length = source.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = source[i]
                    decoded[i] = rethrowingCause {
                        // Each Method is looked up once and cached in ReflectionCache under a
                        // fixed key, so later calls skip class loading and lookup.
                        var method = ReflectionCache.methods[-1593067447]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0) + 5,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2243).toChar(),
                                Process.getGidForName("") + 1290
                            ) as Class<*>
                            method = type.getMethod(methodName(-1, 0, 0), Int::class.java)
                            ReflectionCache.methods[-1593067447] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                    i++
                }
                table = decoded
            }

            val key = rethrowingCause {
                var method = ReflectionCache.methods[-1764872144]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                        (21970 - TextUtils.indexOf("", "")).toChar(),
                        TextUtils.indexOf("", '0') + 1270
                    ) as Class<*>
                    method = type.getMethod(methodName(-1, 0, 1), Int::class.java)
                    ReflectionCache.methods[-1764872144] = method
                }
                (method as Method).invoke(null, cipherKey) as Int
            }

            if (decodeFromBytes) {
                // For a three-byte input, decoded[0] comes from bytes[2]. The loop never
                // increments position itself and relies on the reflective call on the cursor to
                // advance it.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    rethrowingCause {
                        var method = ReflectionCache.methods[1553759927]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                9 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 211
                            ) as Class<*>
                            method = type.getMethod(methodName(-1, 0, 3), Any::class.java, Any::class.java)
                            ReflectionCache.methods[1553759927] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(decoded)
            }

            if (decodeFromChars) {
                // Same reversed walk as the bytes branch, but the table index is the character's
                // code minus offset rather than the value plus offset.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    rethrowingCause {
                        var method = ReflectionCache.methods[1553759927]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                9 - TextUtils.indexOf("", "", 0),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                211 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            method = type.getMethod(methodName(-1, 0, 3), Any::class.java, Any::class.java)
                            ReflectionCache.methods[1553759927] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(decoded)
            }

            // Unlike the other branches, this loop advances the cursor itself through next, one
            // element per pass, and stops when position reaches the length.
            var next = 0
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.position = next
                if (cursor.position >= cursor.length) {
                    break
                }
                decoded[cursor.position] =
                    (table!![ints[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                next = cursor.position + 1
            }
            return String(decoded)
        }

        // Builds the name of a reflectively invoked method from the encoded bytes.
        private fun methodName(base: Byte, count: Int, seed: Byte): String {
            var index = base + 4
            val data = methodNameBytes
            val size = count * 4
            var value = 105 - seed
            val out = ByteArray(size + 1)
            var pos = 0
            if (data == null) {
                value = -value + size
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == size) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value = -data[index] + value
            }
        }
    }
}
