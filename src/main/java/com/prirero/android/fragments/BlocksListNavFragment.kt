/*
 * Shows a navigation document's blocks in a RecyclerView, with search, pull-to-refresh, paging,
 * swipe handling and live updates pushed in by notifications. loadBlocks sets or clears the
 * "search" data-source param, creates the SourceLoader once and observes its flow as LiveData
 * through dsObserver. dsObserver fills either blocks or searchBlocks, copies the active list into
 * adapterCollection (the list the adapter binds) and ends in onDsResult, which clears isBusy and
 * the refresh spinner. Notifications reach onNotificationData through appReloadReceiver and are
 * turned into row removals, insertions, flagged reloads, a "new content" button or a loading
 * toggle. onCreateView registers the local broadcast receiver and attaches the swipe and scroll
 * helpers, and onDestroyView detaches them again.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnCloseListener
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.modules.qrscanner.ScannerNavFragment
import com.prirero.android.utils.ObjectMapperFactory
import androidx.lifecycle.Observer as ChangeObserver
import o.ContrastModeHelperProvider as ContrastModeProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar as MessageBar
import support.ReflectionRegistry as ReflectionHelper
import o.DecodeState as Slot
// UiEnvironment: the shared playback repository the list's auto-play helper needs set up
import common.PlaybackRepository as UiEnvironment
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity as ActionBarHost
import o.ItemSwipeHelper
import androidx.lifecycle.asLiveData
import shared.ServiceLocator
import common.AppContextProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
// EndlessScrollListener: the list's auto-play helper (its scroll listener, updatePlayback, the current playing holder);
// the next page itself is asked for by the view's own scroll listener through EndlessScroll
import o.AutoPlayHelper as EndlessScrollListener
import core.SystemUtils as KeyboardUtils
import androidx.lifecycle.coroutineScope
import androidx.core.view.MenuItemCompat as MenuItemHelper
import common.DocumentReloadReceiver as NavAppReloadReceiver
import common.NetworkInfo as NetworkUtils
import app.BlocksListLayout as BlocksListNavView

/**
 * Handles a NavDoc fragment with a list of Blocks
 */
class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {
  /**
   * The EndlessScrollListener that will handle infinite scrolling of the list
   */
  private val scrollListener = EndlessScrollListener()
  /**
   * The constantly updated collection of blocks that are bound to the adapter
   */
  val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()
  /**
   * The RecyclerView adapter in charge of binding the items to the list
   */
  lateinit var adapter: BlocksListRecyclerAdapter
  /**
   * The full list of blocks in the NavDoc
   */
  lateinit var blocks: MutableList<BlockInfo<*, *>>
  /**
   * The full list of blocks to search in the NavDoc
   */
  lateinit var searchBlocks: MutableList<BlockInfo<*, *>>
    /**
     * Created on the first loadBlocks call from the navDoc's data source and id, then reused by
     * later loads and reloads; loadMore builds its own loader for each page instead.
     */
    private lateinit var sourceLoader: SourceLoader
  /**
   * SearchView inflated on the top navigation bar
   */
  private var searchView: SearchView? = null

    /**
     * BroadcastReceiver to update adapter from anywhere
     */
    private val updateAdapterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Redraws rows when another component broadcasts
        // "BlocksListRecyclerAdapter#UpdateAdapter"; the receiver is registered in onCreateView
        // and unregistered in onDestroyView.
        override fun onReceive(context: Context, intent: Intent) {
            // With the position extra only that row is redrawn; the -1 default means a missing or
            // negative position changes nothing, while an intent without the extra at all redraws
            // the whole list.
            if (intent.hasExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition")) {
                val position = intent.getIntExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition", -1)
                if (position >= 0) {
                    adapter.notifyItemChanged(position)
                    // Decorations are invalidated as well, so dividers and spacing that depend on
                    // a row's content are measured again after it changes.
                    navView?.invalidateItemDecorations()
                }
            } else {
                adapter.notifyDataSetChanged()
                navView?.invalidateItemDecorations()
            }
        }
    }
    /**
     * The ItemTouchHelper that handles swiping an item
     */
    private val itemTouchHelper: ItemSwipeHelper

    /**
     * Set when the user taps the new-blocks button; dsObserver then scrolls the next result to the
     * top, and onDsResult clears it once that result has arrived.
     */
    private var isNewContent = false
  /**
   * Boolean flag to stop it from executing again
   */
  private var isBusy = false
  /**
   * The current search in the list (if any)
   */
  private var searchQuery: String? = null

    /**
     * Collects blocks received in "blocks:new-content" notifications until a reload;
     * onReloadTriggered clears it while the list is refetched.
     */
    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null
  /**
   * The current MenuItem for the SearchView
   */
  private var searchMenuItem: MenuItem? = null
    /**
     * Fallback delay in milliseconds for refreshPage: after 5000 ms it calls onDsResult whether or
     * not the source has answered, so the spinner and isBusy cannot stay set.
     */
    private val maxRefreshTime = 5000L

    /**
     * Receives every list the active data-source LiveData emits, for both full loads and searches,
     * and decides which list it replaces.
     */
    private val dsObserver: ChangeObserver<List<BlockInfo<*, *>>> = object : ChangeObserver<List<BlockInfo<*, *>>> {
        override fun onChanged(list: List<BlockInfo<*, *>>) {
            // The search state is read when the result is delivered, not when it was requested, so
            // a result arriving after the search was closed is stored as the full list.
            val isSearching = !TextUtils.isEmpty(searchQuery)

            if (isSearching) {
                hideEmptyState()
                // Search results only replace searchBlocks; blocks is left alone so that
                // showOriginalBlocks can restore the full list at once without waiting for a
                // reload.
                searchBlocks.clear()
                searchBlocks.addAll(list)

            } else {
                // blocks is emptied before the empty check, so when the empty state is shown
                // blocks stays empty and the adapter shows no rows behind it.
                blocks.clear()

                // isEmptyBlocks treats some one-block lists as empty for particular navdoc ids, so
                // a list holding only a placeholder block also leads to the empty state.
                if (list.isEmpty() || isEmptyBlocks(list)) {
                    showEmptyState(list)
                } else {
                    hideEmptyState()
                    blocks.addAll(list)
                }
            }

            // The adapter binds adapterCollection, so it is rebuilt from whichever list is active
            // before the adapter is told the data changed.
            adapterCollection.clear()
            adapterCollection.addAll(if (isSearching) searchBlocks else blocks)

            adapter.notifyDataSetChanged()

            // A new search result or content requested through the new-blocks button starts at the
            // first row.
            if (isSearching || isNewContent) {
                navView?.blocksViews()?.run {
                    recyclerView?.smoothScrollToPosition(0)
                }
            }

            // Called on every delivered result so the refresh spinner stops and isBusy is released
            // for further loads.
            onDsResult()
        }
    }
    /**
     * Holds the LiveData of the latest loadBlocks launch; while it is set, a cached load without a
     * search only reloads the source, and onCreateView observes it again for a new view.
     */
    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null
    /**
     * Redraws a swiped row and clears the swipe state on its view, so the row returns to its
     * resting place.
     */
    internal val resetPosition: (holder: RecyclerView.ViewHolder) -> Unit

    /**
     * Reports a failed data-source flow to the user with a short snackbar anchored on the list.
     */
    internal val onASError: () -> Unit
    /**
     * Whether the app bar was expanded, kept up to date by the offset listener and reapplied to
     * the app bar when the view is recreated.
     */
    private var headerExpanded = false

    /**
     * Parameters taken from a "reload-with" notification for this navdoc; onReloadTriggered copies
     * them into the data-source params under "reload_with_params".
     */
    private var reloadWithParams: Any? = null
    /**
     * The "page" param the data source had when blocks was first created; onReloadTriggered writes
     * it back so a reload starts from the first page and not from the last page loadMore asked
     * for.
     */
    private var initialPaginationInfo: Any? = null

    fun getSearchMenuItem() = searchMenuItem

    companion object {


        /**
         * Matches the -1 that findInCollection returns when no block id matches.
         */
        private const val NOT_FOUND = -1
        /**
         * These names equal the keys and action strings that onNotificationData,
         * addBlocksOnTopOrBottom and onReloadTriggered read as literals, so a change here must be
         * mirrored there.
         */
        const val KEY_PARAMS = "params"
        const val KEY_PAGE = "page"
        const val KEY_TARGET = "target"
        const val KEY_VALUE = "value"
        const val KEY_ACTION_LABEL = "action_label"
        const val KEY_ADD_TO = "add_to"
        const val KEY_SEARCH = "search"
        const val NEW_CONTENT = "blocks:new-content"
        const val RELOAD_ON_UPDATE = "blocks:update"
        const val RELOAD_ON_INSERT = "blocks:insert"
        const val RELOAD_ON_REMOVE = "blocks:remove"
        /**
         * "set-loading" only switches the pull-to-refresh spinner; it does not start a load.
         */
        const val SET_LOADING = "set-loading"
        const val RELOAD_WITH = "reload-with"
        private const val KEY_BLOCKS = "blocks"

        /**
         * Key under which onReloadTriggered puts reloadWithParams into the data-source params.
         */
        const val KEY_RELOAD_WITH_PARAMS = "reload_with_params"


        const val ERROR_NO_CONNECTION = "No connection"
        protected val TAG: String
        @JvmField var encodedBytes: ByteArray? = null
        private var mouseUpShorts: ShortArray? = null
        private val emptyByteArray = byteArrayOf()
        @JvmField val keyBase: Int
        private var factoryCounter: Int
        @JvmField var counterSecondary: Int
        private var effectTypeFlag: Int = 0
        private var findIgnoreCount: Int = 0
        private var keyOffset: Int = 0
        internal var stateSlot: Int
        internal var stateIndex: Int
        /**
         * Gives the shared counters their starting values and sets the decoder fields through
         * initDecoderState, before any decodeString call can run.
         */
        init {
            keyBase = 67
            factoryCounter = 0
            counterSecondary = 1
            stateSlot = 0
            stateIndex = 1
            initDecoderState()
            TAG = "BlocksListNavFragment"
            // Advances the rolling state counters
            val i = stateIndex + 33
            // With the starting stateIndex of 1, i is 34 and stateSlot becomes 34 % 128 = 34.
            stateSlot = i % 128
            val i2 = i % 2
        }
        @JvmField var decodeOffset: Int = 0
        @JvmField var decodeSeed: Int = 0
        @JvmField var decodeKey: Int = 0
        @JvmField var encodedChars: ShortArray? = null
        @JvmField var counterPrimary: Int = 0

        // Decodes an obfuscated string and stores it in out[0].
        @JvmStatic
        private fun decodeString(start: Int, mask: Byte, seed: Int, lengthKey: Int, shift: Short, out: Array<Any?>) {
            // Any throwable raised while building the string, including one from a reflective
            // call, leaves through rethrow unchecked, so callers see it without a declared
            // exception.
            try {
                val parity = 2 % 2
                val slot = Slot()
                val builder = StringBuilder()
                val key = decodeKey
                // The run block returns only when a step fails, handing back that throwable; on
                // success it writes out[0] and returns from decodeString itself.
                val error: Throwable = run {
                    var length: Int = try {
                        val args = arrayOf<Any?>(lengthKey, key)
                        // Reflected methods are cached in ReflectionHelper.methodCache under fixed
                        // int keys, so the class is loaded and the method name built only on the
                        // first lookup for each key.
                        var method = ReflectionHelper.methodCache.get(-738004212)
                        if (method == null) {
                            val classId = (ViewConfiguration.getTouchSlop() shr 8) + 23
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val clazz = ReflectionHelper.loadClass(classId,
                                (-1 - packedPositionForChild.compareTo(0L)).toChar(),
                                374 - globalActionKeyTimeout.compareTo(0L)) as Class<*>
                            val nameKey = (keyBase and 5).toByte()
                            val nameMask = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // The name of the reflected method is itself produced by the
                            // four-argument decodeString overload, which reads indexedStringTable.
                            decodeString(nameKey.toInt(), nameMask.toShort(), nameMask, name)
                            method = clazz.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionHelper.methodCache.put(-738004212, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // A failure in the lookup or the call ends the run block with that
                        // throwable; the code after the block then throws its cause if it has one.
                        return@run e
                    }
                    val flag: Int
                    // A reflective result of -1 sets flag, which makes the length come from the
                    // encoded tables below and moves the starting index one place further.
                    if (length == -1) {
                        val counter = counterSecondary + 121
                        counterPrimary = counter % 128
                        val counterParity = counter % 2
                        flag = 1
                    } else {
                        flag = 0
                    }
                    // With flag set, encodedBytes is first mapped byte by byte through another
                    // reflected method into a fresh array; the length is then read from the byte
                    // table if one exists, otherwise from encodedChars.
                    if (flag != 0) {
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val counter = counterPrimary + 91
                            counterSecondary = counter % 128
                            val size: Int
                            val decoded: ByteArray
                            if (counter % 2 == 0) {
                                size = bytes.size
                                decoded = ByteArray(size)
                            } else {
                                size = bytes.size
                                decoded = ByteArray(size)
                            }
                            // Each byte is passed on its own through the reflected single-int
                            // method; a failure on any one byte abandons the whole string.
                            for (j in 0 until size) {
                                val value = bytes[j]
                                val decodedValue: Byte = try {
                                    val args = arrayOf<Any?>(value.toInt())
                                    var method = ReflectionHelper.methodCache.get(-504683053)
                                    if (method == null) {
                                        val classId = TextUtils.getOffsetAfter("", 0) + 4
                                        val classChar = View.combineMeasuredStates(0, 0).toChar()
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val clazz = ReflectionHelper.loadClass(classId, classChar,
                                            732 - complexToFloat.compareTo(0.0F)) as Class<*>
                                        val nameKey = 0.toByte()
                                        val nameMask = nameKey
                                        val name = arrayOfNulls<Any>(1)
                                        decodeString(nameKey.toInt(), nameMask.toShort(), nameMask, name)
                                        method = clazz.getMethod(name[0] as String, Integer.TYPE)
                                        ReflectionHelper.methodCache.put(-504683053, method)
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    return@run e
                                }
                                decoded[j] = decodedValue
                            }
                            bytes = decoded
                        }
                        if (bytes != null) {
                            val raw = encodedBytes
                            val seedValue = decodeSeed
                            val position: Int = try {
                                val args = arrayOf<Any?>(start, seedValue)
                                var method = ReflectionHelper.methodCache.get(-738004212)
                                if (method == null) {
                                    val clazz = ReflectionHelper.loadClass(Color.blue(0) + 23,
                                        KeyEvent.normalizeMetaState(0).toChar(),
                                        372 - TextUtils.indexOf("", '0', 0)) as Class<*>
                                    val nameKey = (keyBase and 5).toByte()
                                    val nameMask = (nameKey - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(nameKey.toInt(), nameMask.toShort(), nameMask, name)
                                    method = clazz.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                    ReflectionHelper.methodCache.put(-738004212, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                return@run e
                            }
                            // The length is read from the raw table at a position returned by the
                            // reflected method called with start and decodeSeed, then adjusted by
                            // decodeKey.
                            length = ((raw!![position].toLong() xor 0x5e6a12071e9f99eaL).toInt().toByte()
                                    + (decodeKey.toLong() xor 0x5e6a12071e9f99eaL).toInt()).toByte().toInt()
                        } else {
                            length = ((encodedChars!![start + (decodeSeed.toLong() xor 0x5e6a12071e9f99eaL).toInt()]
                                    .toLong() xor 0x5e6a12071e9f99eaL).toInt().toShort()
                                    + (decodeKey.toLong() xor 0x5e6a12071e9f99eaL).toInt()).toShort().toInt()
                        }
                    }
                    // A length of zero or below skips building, so out[0] is given the empty
                    // contents of builder.
                    if (length > 0) {
                        // Characters are read backwards from this index, as every read below
                        // decrements slot.index.
                        slot.index = start + length - 2 + (decodeSeed.toLong() xor 0x5e6a12071e9f99eaL).toInt() + flag
                        val offset = decodeOffset
                        val result: Any? = try {
                            // The first character is produced by a reflected call that takes the
                            // slot, the seed, decodeOffset and the builder, leaves its result in
                            // slot.current and returns the builder it was given.
                            val args = arrayOf<Any?>(slot, seed, offset, builder)
                            var method = ReflectionHelper.methodCache.get(1585264731)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val clazz = ReflectionHelper.loadClass(packedPositionForGroup.compareTo(0L) + 4,
                                    complexToFloat.compareTo(0.0F).toChar(),
                                    1143 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                                val nameKey = (keyBase and 0xf).toByte()
                                val nameMask = (nameKey - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameKey.toInt(), nameMask.toShort(), nameMask, name)
                                method = clazz.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                                ReflectionHelper.methodCache.put(1585264731, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            return@run e
                        }
                        (result as StringBuilder).append(slot.current)
                        // Each following character is derived from the one before it, so
                        // slot.previous must hold the character just appended.
                        slot.previous = slot.current
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val size = bytes.size
                            val decoded = ByteArray(size)
                            for (j in 0 until size) {
                                decoded[j] = (bytes[j].toLong() xor 0x5e6a12071e9f99eaL).toInt().toByte()
                            }
                            val counter = counterSecondary + 107
                            counterPrimary = counter % 128
                            if (counter % 2 != 0) {
                                val remainder = 5 % 3
                            }
                            bytes = decoded
                        }
                        val useBytes = if (bytes != null) 1 else 0
                        // Starts at 1 because the first character is already in the builder; the
                        // loop adds the remaining length - 1 characters.
                        slot.count = 1
                        while (slot.count < length) {
                            val counter = counterSecondary + 13
                            counterPrimary = counter % 128
                            if (counter % 2 != 0) {
                                val quotient = 22 / 0
                                if (useBytes == 0) {
                                    val value = (encodedChars!![slot.index--].toLong() xor 0x5e6a12071e9f99eaL).toInt().toShort()
                                    slot.current = slot.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                                } else {
                                    val value = (encodedBytes!![slot.index--].toLong() xor 0x5e6a12071e9f99eaL).toInt().toByte()
                                    slot.current = slot.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                                }
                            } else if (useBytes == 0) {
                                // A character is the previous one plus the table value, offset by
                                // shift and xored with mask, so a wrong value early on changes
                                // every later character.
                                val value = (encodedChars!![slot.index--].toLong() xor 0x5e6a12071e9f99eaL).toInt().toShort()
                                slot.current = slot.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                            } else {
                                val value = (encodedBytes!![slot.index--].toLong() xor 0x5e6a12071e9f99eaL).toInt().toByte()
                                slot.current = slot.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                            }
                            builder.append(slot.current)
                            slot.previous = slot.current
                            slot.count++
                        }
                    }
                    // The result is handed back through out[0], since this method returns nothing.
                    out[0] = builder.toString()
                    return
                }
                // Reflective calls wrap failures, so the wrapped cause is thrown when present and
                // the wrapper itself otherwise.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            } catch (thrown: Throwable) {
                throw rethrow<RuntimeException>(thrown)
            }
        }
    private var factorySeed = 0
    private var voipSeed = 0
    private var ignoreSeed = 0
    private var connectivitySeed = 0
    private var blurSeed = 0
        /**
         * Size of the one-block lists that isEmptyBlocks can treat as empty.
         */
        const val ONE_ITEM_SIZE = 1
        /**
         * Duration in milliseconds of the new-blocks button's show and hide animation.
         */
        const val ANIMATION_SHORT_DURATION = 300L
        /**
         * Final alpha of the shown new-blocks button; toggleLoadNewVisibility fades from 0 to it
         * when showing and back to 0 when hiding.
         */
        const val TO_VIEW_ALPHA_VALUE = 0.95f
        /**
         * Scale the new-blocks button starts from when shown and shrinks to when hidden, against
         * the full size of 1.
         */
        const val SCALE_X_SHORT = 0.5f
        const val SCALE_Y_SHORT = 0.5f
        const val SCALE_X_FULL_SIZE = 1f
        const val SCALE_Y_FULL_SIZE = 1f
        private var decoderSeed = 0
        private var decoderBytes: ByteArray? = null
        private var decoderOffset = 0
        private var decoderModulus = 0
        private val indexedStringTable = byteArrayOf()

        // Control-flow counters shared by the members of this class; some branches throw on their parity.
        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowCounterMirror = 0

        /**
         * Called from the companion's init block, so these values are in place before the first
         * decodeString call.
         */
        @JvmStatic
        internal fun initDecoderState() {
            decoderOffset = 1164959834
            decoderBytes = byteArrayOf()
            decoderModulus = 513776127
            decoderSeed = -1489700637
        }

        // Rebuilds a string from indexedStringTable, one byte per character.
        @JvmStatic
        private fun decodeString(base: Int, index: Short, size: Byte, out: Array<Any?>) {
            // The result has size * 3 + 1 characters; with size 0 the loop stops after writing the
            // first character and never reads the table.
            val lastIndex = size * 3
            val table = indexedStringTable
            // The first character depends only on base; each later one is the previous value minus
            // the next table entry.
            var value = 121 - base
            var cursor = 3 - index * 3
            val bytes = ByteArray(lastIndex + 1)
            var position = -1
            if (table == null) {
                value += -cursor
                position = -1
            }
            while (true) {
                position++
                cursor++
                bytes[position] = value.toByte()
                // Each byte becomes one character, as ISO-8859-1 maps every byte value to exactly
                // one code point.
                if (position == lastIndex) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table[cursor]
            }
        }

        /**
         * The cast to T is erased at runtime, so the throwable passes through unchanged even when
         * checked; the RuntimeException return type only lets callers write throw rethrow(...).
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }

    /**
     * The swipe helper exists for the fragment's whole life; onCreateView attaches it to each new
     * list and onDestroyView detaches it.
     */
    init {
        val swipeCallback = BlocksListSwipeCallback(this)
        this.itemTouchHelper = ItemSwipeHelper(swipeCallback)

        // absoluteAdapterPosition is the row's place in the adapter at the moment of the call, so
        // the row redrawn is the one currently shown.
        resetPosition = { viewHolder ->
            adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            itemTouchHelper.clearView(viewHolder)
        }

        onASError = {
            // Show general error message
            navView?.blocksViews()?.recyclerView?.let {
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                MessageBar.make(it, trHelper.translate("general.network_error"), -1).show()
            }
        }
    }

  /**
   * On a first creation the search comes from the navDoc's search term; after recreation it comes
   * from the saved "search_query", which onSaveInstanceState writes only for a non-empty query, so
   * otherwise it is null.
   */
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment sets up its own toolbar in onViewCreated instead of using the shared one.
    hasToolbar = false
    searchQuery = if (savedInstanceState == null) navDoc!!.searchTerm else savedInstanceState.getString("search_query")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Prepares the shared playback repository before the list, whose auto-play helper needs it, is
    // created.
    UiEnvironment.setup(AppContextProvider.getInstance())

    // Registered on each view creation and unregistered in onDestroyView, so only one registration
    // is live for the current view.
    LocalBroadcastManager.getInstance((AppContextProvider.getInstance() as Context)).registerReceiver(
      updateAdapterReceiver,
      IntentFilter("BlocksListRecyclerAdapter#UpdateAdapter")
    )

    // The layout is inflated and wrapped by BlocksListNavView, which the rest of the fragment uses
    // to reach the list, the app bar and the refresh layout.
    val view = inflateFragmentView(inflater, container, R.layout.fragment_blocks_list_nav) as ViewGroup
    navView = BlocksListNavView(this, navDoc, view)

    // The lists belong to the fragment instance and outlive its view, so a recreated view keeps
    // the blocks already loaded.
    if (!::searchBlocks.isInitialized) {
      searchBlocks = ArrayList()
    }

    if (!::blocks.isInitialized) {
      blocks = ArrayList()
      // The first "page" param is remembered here so later reloads can go back to the first page.
      val params = navDoc!!.dataSource.params
      if (params != null && params["page"] != null) {
        initialPaginationInfo = params["page"]
      }
    } else {
      // A recreated view gets back the app bar expansion the user left it in.
      navView?.setAppBarExpanded(headerExpanded)
    }

    // The adapter is created once, filled with any blocks already held, and the first load uses
    // cache = false so a new LiveData is always observed; later views call loadBlocks with the
    // cache, which only reloads an already observed source when there is no search.
    if (!::adapter.isInitialized) {
      adapterCollection.clear()
      adapterCollection.addAll(blocks!!)

      adapter = BlocksListRecyclerAdapter(adapterCollection, navThemeDirectives)
      loadBlocks(false)
    } else {
      loadBlocks()
    }

    // Observers bound to the previous view's lifecycle owner are removed when that view is
    // destroyed, so the existing LiveData has to be observed again with the new owner.
    if (dsLiveData != null) {
      dsLiveData!!.observe(viewLifecycleOwner, dsObserver)
    }

    navView?.let {
      it.bindAdapter(adapter!!)
      it.addOffsetChangedListener {
        // The header counts as expanded unless fully collapsed: with a totalScrollRange of 200, an
        // offset of -200 gives false and -50 gives true.
        layout, offset -> headerExpanded = Math.abs(offset) != layout.totalScrollRange
      }
      it.setUpNavigationBarActions()
      it.refresh()
      val recyclerView = it.blocksViews()!!.recyclerView!!
      // The auto-play helper follows scrolling and is given an initial update so playback matches
      // the rows visible before any scroll.
      recyclerView.addOnScrollListener(scrollListener.scrollListener)
      scrollListener.updatePlayback(recyclerView)
      it.blocksViews()?.recyclerView?.let { r -> itemTouchHelper.attachToRecyclerView(r) }
    }

    return navView?.getRootView()
  }

  /**
   * Makes the fragment's own toolbar the activity's action bar, except when nested in a
   * ScannerNavFragment, which returns before the action bar is touched.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar = view.findViewById<View>(R.id.blocks_toolbar) as Toolbar
    setupToolbarColor(toolbar)
    setTitle()

    parentFragment?.let {
      if (it is ScannerNavFragment) {
        return
      }
    }

    val activity = activity as? ActionBarHost
    activity?.setSupportActionBar(toolbar)
    (this.activity as? ActionBarHost)?.supportActionBar?.setDisplayHomeAsUpEnabled(hasNavIcon)
  }

    /**
     * Loads the current list: with cache and an already observed source and no search it only asks
     * sourceLoader to reload; otherwise it launches a new load whose LiveData is observed by
     * dsObserver.
     */
    private fun loadBlocks(cache: Boolean = true) {
        // Without a view nothing is loaded and isBusy is not set.
        if (navView == null) return

        // isBusy stays true until onDsResult runs, which happens on a delivered result or on an
        // empty flow.
        isBusy = true
        navView?.swipeRefreshLayout()?.setRefreshing(true)

        val hasSearchQuery = !TextUtils.isEmpty(searchQuery)
        if (hasSearchQuery) {
            // The search is passed to the loader through the navDoc's shared data-source params,
            // which later loads, reloads and paging also read.
            navDoc!!.dataSource.params["search"] = searchQuery
        } else {
            navDoc!!.dataSource.params.remove("search")
        }
        if (!::sourceLoader.isInitialized) {
            sourceLoader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
        }

        // An already observed source without a search query only needs a reload
        if (dsLiveData != null && !hasSearchQuery && cache) {
            // The reload is delivered through the already observed dsLiveData, so dsObserver sees
            // the new list.
            sourceLoader.reload(cache)
            return
        }

        val scope = viewLifecycleOwner.lifecycle.coroutineScope
        // launchWhenCreated holds the work until the view lifecycle is at least created.
        sourceLoaderJob = scope.launchWhenCreated {
            val loader = sourceLoader
            // On the home screen the first load may be postponed
            if (isHome && loader.delayedPreloadManager.shouldDelay()) {
                // Only on the home screen, and only when the preload manager says so, is the first
                // request postponed by the configured delay.
                delay(loader.configurationManager.preloadDelay())
            }
            // On a flow error the snackbar is shown and nothing is delivered, so the spinner keeps
            // running; an empty flow still calls onDsResult.
            val data = (
                loader.load<List<BlockInfo<*, *>>>()
                    .catch { onASError() }
                    .onEmpty { onDsResult() }
            ).asLiveData()
            // Each launch creates and observes a new LiveData; dsLiveData keeps the latest one so
            // onCreateView can observe it again.
            data.observe(viewLifecycleOwner, dsObserver)
            dsLiveData = data
        }
    }
  /**
   * Initial option menu
   */
  override fun setNavMenu() {
    // Inflates the list options menu and hides the filter entry, which is never offered here.
    val menu = inflateMenu(R.menu.list_nav_options)
    if (menu != null) {
      var searchable = false
      hideFiltersMenu(menu)
      if (navDoc != null) {
        searchable = (navDoc as BlocksListNavDoc).isSearchable
      }
      searchMenuItem = menu.findItem(R.id.menu_search)
      if (!searchable) {
        // A navdoc that is not searchable keeps its search entry hidden.
        searchMenuItem?.isVisible = false
      }
      // When the navdoc is searchable but the menu has no search entry, the base menu is set up
      // and tinting is skipped.
      if (searchable && searchMenuItem == null) {
        super.setNavMenu()
        return
      }
      if (searchable) {
        // The title comes from translations so it follows the app language.
        searchMenuItem!!.title = trHelper.get("general.search") as CharSequence
        initSearchView()
      }
      Themer.tintMenu(menu, ContrastModeColor.Primary)
    }
    super.setNavMenu()
  }

  private fun hideFiltersMenu(menu: Menu) {
    menu.findItem(R.id.menu_filtering_trigger)?.isVisible = false
  }
  /**
   * Initializes the SearchView from the top navigation bar
   */
  private fun initSearchView() {
    searchView = MenuItemHelper.getActionView(searchMenuItem) as SearchView
    searchView?.let { Themer.tintSearchView(it, ContrastModeColor.Primary) }
    // Plain text with the filter variation, and no fullscreen extract editor, so the list stays
    // visible while typing.
    searchView!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER
    searchView!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

    searchView!!.maxWidth = android.R.attr.width
    // Add the search view listeners
    addSearchViewListeners()
    // In case there was a search active
    showSearchTextIfNecessary()

  }

  /**
   * Add two listeners to the search view: one that detects when the searchview is closed
   * and another that handles text changes
   */
  private fun addSearchViewListeners() {
    // Restarts the navigation to its original state
    searchView!!.setOnCloseListener(OnCloseListener {
      // Returning false lets the SearchView also carry out its own close handling after the full
      // list is restored.
      showOriginalBlocks()
      false
    })

    searchView!!.setOnQueryTextListener(object : OnQueryTextListener {
      override fun onQueryTextChange(newText: String): Boolean {
        // Typing only records the query; nothing loads until the query is submitted.
        searchQuery = newText
        return true
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        // The keyboard is hidden before either branch, so the dialog or the results are not
        // covered.
        KeyboardUtils.hideKeyboardFromFocus(activity)
        //No internet case
        if (NetworkUtils.isOnline()) {
          // Searches with the query recorded from the last text change, which holds the submitted
          // text.
          search(searchQuery)
          searchView!!.clearFocus()
        } else {
          // Offline, a dialog is shown whose listener empties the query and collapses the
          // SearchView, so the search can be retried later.
          val noInternetDialog = NoInternetDialog()
          noInternetDialog.setNoInternetDialogListener { searchView?.let {
            it.setQuery("", false)
            it.isIconified = true
          } }
          noInternetDialog.show(fragmentManager!!, "no_internet_dialog")
        }
        return true
      }
    })
  }

  /**
   * Stores the query and reloads the filtered blocks
   */
  private fun search(query: String?) {
    // Stored first because loadBlocks reads searchQuery: with a non-empty query it always starts a
    // new load, while a null or empty query with an observed source only reloads it.
    searchQuery = query
    navView?.let {
      AppContextProvider.dispatch(arrayOf<Any?>(it), -1316612374, 1316612374, System.identityHashCode(it))
    }

    // Get the new items for the query
    loadBlocks()
  }

  /**
   * Goes back to the original list: called when the
   * search is closed and the original navigation is restored.
   */
  private fun showOriginalBlocks() {
    // Delete search parameter
    (navDoc as BlocksListNavDoc).dataSource.params.remove("search")
    // With the query cleared, loadBlocks removes nothing further and dsObserver stores its result
    // in blocks again.
    searchQuery = null
    // Clear search blocks list
    searchBlocks.clear()
    // The adapter shows the blocks already held at once, before the fresh unfiltered load arrives.
    adapterCollection.clear()
    adapterCollection.addAll(blocks)
    adapter.notifyDataSetChanged()
    navView?.updateSpanPositions()

    // cache = false makes a new load with a new LiveData observed by dsObserver, rather than a
    // reload of the search source.
    loadBlocks(false)
  }
  /**
   * Prefills the SearchView with the current search (if any)
   */
  fun showSearchTextIfNecessary() {
    // Puts a restored search back into the expanded SearchView without submitting it; clearing
    // focus keeps the keyboard closed.
    if (!TextUtils.isEmpty(searchQuery)) {
      searchView!!.setQuery(searchQuery, false)
      searchView!!.setIconified(false)
      searchView!!.clearFocus()
    }
  }

  /**
   * While a load is running a pull-to-refresh only stops the spinner; otherwise a reload starts,
   * and a 5000 ms timer on the fragment's lifecycle calls onDsResult in case no result arrives.
   */
  fun refreshPage() {
    if (!this.isBusy) {
      onReloadTriggered()
      lifecycle.coroutineScope.launch {
        delay(maxRefreshTime)
        onDsResult()
      }
    } else navView?.swipeRefreshLayout()?.setRefreshing(false)
  }

  /**
   * Undoes what onCreateView set up: detaches the swipe helper, unregisters the receiver, stops
   * the holder that is playing, and drops the SearchView listeners and references that point back
   * into this fragment.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    itemTouchHelper.attachToRecyclerView(null)
    BroadcastManager.getInstance(AppContextProvider.getInstance() as Context)
        .unregisterReceiver(updateAdapterReceiver)
    scrollListener.current.get()?.stop()
    if (searchView != null) {
      searchView!!.setOnCloseListener(null)
      searchView!!.setOnQueryTextListener(null)
      searchView!!.setOnSearchClickListener(null)
      searchView = null
    }
    clearNavView()
    searchMenuItem = null
  }

  /**
   * The getter builds a new receiver object on each access, each forwarding to this fragment.
   */
  override val appReloadReceiver: BaseAppReloadReceiver
    get() = object : NavAppReloadReceiver() {
      // A changed document and a plain notification both lead to a full reload with the first
      // page.
      override fun onDocumentChanged(broadCastData: HashMap<String, Any>) {
        this@BlocksListNavFragment.onReloadTriggered()
      }

      override fun onNotify() {
        this@BlocksListNavFragment.onReloadTriggered()
      }

      override fun onNotificationData(action: String, dataBundle: HashMap<String, Any>) {
        this@BlocksListNavFragment.onNotificationData(action, dataBundle as HashMap<String, Any?>)
      }

      override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
      }
    }

    /**
     * Applies a notification to the list; the reload, new-content, insert and loading actions act
     * only when the notification's target equals this navDoc's id ignoring case, while
     * "blocks:remove" matches by block id in any navdoc.
     */
    private fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any?>) {
        val target = notificationData.get("target") as String?
        when (notificationType) {
            "blocks:remove" -> {
                // The block is looked up in both lists, since it may sit at different positions in
                // the full list and in the search results.
                val targetIndex = findInCollection(target, this.blocks)
                val targetIndex2 = findInCollection(target, this.searchBlocks)
                if (targetIndex != -1) {
                    this.blocks.removeAt(targetIndex)
                    // adapterCollection mirrors blocks only while no search param is set, so the
                    // same index is removed there; during a search only blocks changes.
                    if (this.navDoc!!.dataSource.params["search"] == null) {
                        adapterCollection.removeAt(targetIndex)
                        adapter.notifyItemRemoved(targetIndex)
                        navView?.invalidateItemDecorations()
                        if (this.blocks.isEmpty()) {
                            // Removing the last block starts a fresh load, so dsObserver can show
                            // the empty state.
                            loadBlocks(false)
                        }
                    }
                }
                if (targetIndex2 != -1) {
                    this.searchBlocks.removeAt(targetIndex2)
                    // Search results are removed from the adapter only while a search is active.
                    if (this.navDoc!!.dataSource.params["search"] != null) {
                        adapterCollection.removeAt(targetIndex2)
                        adapter.notifyItemRemoved(targetIndex2)
                        navView?.invalidateItemDecorations()
                    }
                }
            }
            "blocks:update" -> {
                // Block updates don't trigger a reload.
            }
            "reload-with" -> {
                // A matching target stores its params and reloads; any other target ignores the
                // notification.
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    reloadWithParams = notificationData["params"]
                } else {
                    return
                }
                onReloadTriggered()
            }
            "blocks:new-content" -> {
                // New blocks are converted with Jackson and kept aside; the list is not changed
                // until the user taps the button that onNewItemsAvailable shows.
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    if (this.newBlocks == null) {
                        this.newBlocks = ArrayList<BlockInfo<*, *>>()
                    }
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    val blockList = notificationData.get("blocks") as ArrayList<*>?
                    blockList!!.forEach {
                        this@BlocksListNavFragment.newBlocks!!.add(mapper.convertValue(it, BlockInfo::class.java))
                    }
                    onNewItemsAvailable(notificationData.get("action_label") as String?)
                } else {
                    return
                }
            }
            "blocks:insert" -> {
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    // Jackson returns null when converting a missing "blocks" entry, so a
                    // notification without a list falls back to its single "block".
                    val blockList = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("blocks"), object: TypeReference<ArrayList<BlockInfo<*, *>>>() {
                    })
                    if (blockList != null) {
                        addBlocksOnTopOrBottom(blockList, notificationData)
                    } else {
                        val blockFromData = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("block"), BlockInfo::class.java)
                        addBlockOnTopOrBottom(blockFromData, notificationData)
                    }
                } else {
                    return
                }
            }
            "set-loading" -> if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                // Only the spinner is switched; isBusy and the list stay as they are.
                val isLoading = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("value"), Boolean::class.java)
                navView?.let { navView: BlocksListNavView ->
                    navView.swipeRefreshLayout()?.let { it.setRefreshing(isLoading) }
                }
            } else {
                return
            }
            else -> onReloadTriggered()
        }
    }

    /**
     * Inserts blocks at the top unless "add_to" is "bottom"; for the bottom, position is the size
     * before adding, so with 5 blocks and 2 new ones rows 5 and 6 are reported as inserted.
     */
    private fun addBlocksOnTopOrBottom(blocksInfo: List<BlockInfo<*, *>>, notificationData: HashMap<String, Any?>) {
        var position = 0
        if (!(notificationData["add_to"] == null) && (notificationData["add_to"] as String?).equals("bottom", ignoreCase = true)) {
            position = this.blocks.size
            this.blocks.addAll(blocksInfo)
        } else {
            this.blocks.addAll(0, blocksInfo)
        }
        // adapterCollection mirrors blocks only while no "search" param is set; during a search it
        // keeps the results and the new blocks show once the search closes. Otherwise it is rebuilt
        // from blocks; for example, inserting [C, D] on top of [A, B] gives [C, D, A, B].
        if (this.navDoc!!.dataSource.params["search"] == null) {
            adapterCollection.clear()
            adapterCollection.addAll(blocks)
            adapter.notifyItemRangeInserted(position, blocksInfo.size)
            navView?.invalidateItemDecorations()
        }
    }

    /**
     * Inserts one block at the top unless "add_to" is "bottom", keeping blocks and
     * adapterCollection in step.
     */
    private fun addBlockOnTopOrBottom(blockInfo: BlockInfo<*, *>, notificationData: HashMap<String, Any?>) {
        // As for several blocks, a search's results stay in the adapter; only blocks takes the block.
        if (this.navDoc!!.dataSource.params["search"] != null) {
            // A null "add_to" makes the equals false, so the block goes on top.
            if ((notificationData["add_to"] as String?).equals("bottom", ignoreCase = true)) this.blocks.add(blockInfo) else this.blocks.add(0, blockInfo)
            return
        }
        if (!(notificationData["add_to"] == null) && (notificationData["add_to"] as String?).equals("bottom", ignoreCase = true)) {
            this.blocks.add(blockInfo)
            // Because adapterCollection mirrors blocks here, size - 1 is the new last position in
            // both lists.
            adapterCollection.add(this.blocks.size - 1, blockInfo)
            adapter.notifyItemInserted(this.blocks.size - 1)
        } else {
            this.blocks.add(0, blockInfo)
            adapterCollection.add(0, blockInfo)
            adapter.notifyItemInserted(0)
            // A block added on top is scrolled into view.
            navView?.blocksViews()!!.recyclerView!!.smoothScrollToPosition(0)
        }
        navView?.invalidateItemDecorations()
    }

    /**
     * Reloads from the first page: marks the fragment busy, restores the initial page param, adds
     * any reload-with params, hides the new-blocks button and drops blocks waiting behind it.
     */
    override fun onReloadTriggered() {
        isBusy = true
        if (this.navDoc!!.dataSource.params != null) {
            this.navDoc!!.dataSource.params["page"] = initialPaginationInfo
            if (!(reloadWithParams == null)) {
                this.navDoc!!.dataSource.params["reload_with_params"] = reloadWithParams
            }
        }
        toggleLoadNewVisibility(false)
        newBlocks?.clear()
        // An active search is searched again, so the refreshed list stays filtered.
        if (!TextUtils.isEmpty(searchQuery)) {
            search(searchQuery)
        } else {
            loadBlocks(false)
        }
    }

    /**
     * Saves only a non-empty search, which onCreate reads back as "search_query".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(searchQuery)) {
            outState.putString("search_query", searchQuery)
        }
    }

    /**
     * Reports the flag that loadBlocks, onReloadTriggered and loadMore set and onDsResult clears.
     */
    override fun isBusy(): Boolean {
        return isBusy
    }

    // Puts the requested page into the data source params and reloads the source
    override fun loadMore(params: Map<String, Any>) {
        // The adapter shows its loading state until the page arrives or the flow ends empty.
        isBusy = true
        adapter.setLoading(true)
        navDoc!!.dataSource.params["page"] = params
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // A separate loader per page; its results go to LoadMoreHandler instead of dsObserver,
            // so they do not replace the current lists.
            val loader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
            val data = loader.load<List<BlockInfo<*, *>>>()
                .catch { onASError() }
                .onEmpty { adapter.setLoading(false); onDsResult() }
                .asLiveData()
            data.observe(viewLifecycleOwner) {
                LoadMoreHandler(this@BlocksListNavFragment)(it)
            }
        }
    }

    /**
     * Ends a load: clears the busy and new-content flags, stops the spinner, updates span
     * positions and decrements the idling resource; without a view it does nothing.
     */
    internal fun onDsResult() {
        if (navView != null) {
            isBusy = false
            isNewContent = false

            navView?.swipeRefreshLayout()?.setRefreshing(false)
            navView?.updateSpanPositions()
            ServiceLocator.espressoIdlingResource.decrement()
        }
    }

    /**
     * Shows the new-blocks button with the notification's label; a tap removes its own listener,
     * so it fires once, and refreshes with isNewContent set so the result starts at the top.
     */
    private fun onNewItemsAvailable(actionLabel: String?) {
        (if (navView != null) navView!!.blocksViews()
        else null)?.let { nv ->
            val tvThis = nv.newBlocksButton ?: return
            tvThis.text = actionLabel
            toggleLoadNewVisibility(true)
            tvThis.setOnClickListener {
                isNewContent = true
                tvThis.setOnClickListener(null)
                refreshPage()
            }
        }
    }

    /**
     * Animates the new-blocks button in or out, skipping the call when it is already visible and
     * should be shown, or gone and should be hidden.
     */
    private fun toggleLoadNewVisibility(isVisible: Boolean) {
        with(navView?.blocksViews()) {
            if (this == null) return

            if ((this.newBlocksButton.visibility == View.VISIBLE && isVisible)
                    || (this.newBlocksButton.visibility == View.GONE && isVisible.not())) return

            this.newBlocksButton.apply {
                // Showing starts from transparent and half size and grows to 0.95 alpha at full
                // size; hiding starts from that state and runs the reverse.
                alpha = if (isVisible) 0.0f else TO_VIEW_ALPHA_VALUE
                scaleX = if (isVisible) SCALE_X_SHORT else SCALE_X_FULL_SIZE
                scaleY = if (isVisible) SCALE_Y_SHORT else SCALE_Y_FULL_SIZE

                animate()
                        .alpha(if (isVisible) TO_VIEW_ALPHA_VALUE else 0.0f)
                        .scaleX(if (isVisible) SCALE_X_FULL_SIZE else SCALE_X_SHORT)
                        .scaleY(if (isVisible) SCALE_Y_FULL_SIZE else SCALE_Y_SHORT)
                        .setListener(VisibilityAnimatorListener(isVisible, this))
                        .setDuration(ANIMATION_SHORT_DURATION)
                        .start()
            }
        }
    }

    /**
     * Index of the first block whose id equals target ignoring case, or -1 when none matches or
     * target is null.
     */
    private fun findInCollection(target: String?, collection: List<BlockInfo<*, *>>?) = collection!!
            .indices
            .firstOrNull { collection[it].id.equals(target, true) } ?: -1

    // The compared navdoc ids are stored encoded and decoded at runtime.
    private fun isEmptyBlocks(blocks: List<BlockInfo<*, *>>) = when {
        // For the first of two navdoc ids a single text block counts as empty; for the second, a
        // single block counts as empty only if its id is "no_notifications"; every other list is
        // not.
        navDoc.id == (arrayOfNulls<Any>(1).also {
            decodeString(-1542486448 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (-87 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                    1179950949 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    39 - AndroidCharacter.getMirror('0').code,
                    (Color.blue(0) + 76).toShort(), it)
        }[0] as String).intern() && blocks.size == ONE_ITEM_SIZE && blocks.all { it is TextBlockInfo } -> true
        navDoc.id == (arrayOfNulls<Any>(1).also {
            decodeString(-1542486412 - View.MeasureSpec.getMode(0),
                    (11 - Color.green(0)).toByte(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 1179950950,
                    TextUtils.getCapsMode("", 0, 0) - 4,
                    (ImageFormat.getBitsPerPixel(0) - 20).toShort(), it)
        }[0] as String).intern() && blocks.size == ONE_ITEM_SIZE -> {
            blocks.firstOrNull()?.id == "no_notifications"
        }
        else -> false
    }

    /**
     * Hides the no-data view shown by showEmptyState.
     */
    private fun hideEmptyState() {
        navView?.hideNoData()
    }

    /**
     * Shows the no-data view only for the four navdoc ids listed here; for any other id an empty
     * list is shown without it.
     */
    private fun showEmptyState(blocks: List<BlockInfo<*, *>>) {
        // The navdoc ids that have an empty state are stored encoded and decoded at runtime.
        if (listOf(
                (arrayOfNulls<Any>(1).also {
                    decodeString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1542486449,
                            (MotionEvent.axisFromString("") - 87).toByte(),
                            Color.alpha(0) + 1179950949,
                            -9 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (76 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(-1542486429 - Color.red(0),
                            (TextUtils.indexOf("", "", 0, 0) + 36).toByte(),
                            1179950950 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            -2 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 121).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1542486412,
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 11).toByte(),
                            SystemClock.elapsedRealtime().compareTo(0L) + 1179950948,
                            -3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 21).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(AndroidCharacter.getMirror('0').code - 1542486485,
                            (-105 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                            1179950949 - View.MeasureSpec.getSize(0),
                            KeyEvent.getDeadChar(0, 0) - 12,
                            (SystemClock.uptimeMillis().compareTo(0L) + 26).toShort(), it)
                }[0] as String).intern()).contains(navDoc.id).not()) return

        // The view is built from this navdoc's drawable, title, description and optional button,
        // each chosen by the navdoc id.
        val emptyDrawable = getEmptyStateDrawable()
        val emptyTitle = emptyStateTitle
        val emptyDescription = getEmptyStateDescription(blocks)
        val emptyButtonTitle = emptyStateButtonTitle
        navView.showNoData(
                emptyDrawable,
                emptyTitle,
                emptyDescription,
                emptyButtonTitle?.first,
                emptyButtonTitle?.second)
    }

    /**
     * Picks the empty-state image for the navdoc id, using the dark drawable when the contrast
     * mode appearance is dark; other ids get no image.
     */
    private fun getEmptyStateDrawable(): Drawable? {
        val isDarkTheme = ContrastModeProvider.contrastModeHelper().appearance == ContrastModeHelper.Appearance.Dark
        // The navdoc ids are stored encoded and decoded at runtime.
        return when (this.navDoc.id) {
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486429 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 36).toByte(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1179950950,
                        -2 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (-120 - View.MeasureSpec.getSize(0)).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_contacts_dark
                } else {
                    R.drawable.ic_empty_contacts
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486448 - TextUtils.getTrimmedLength(""),
                        (android.os.Process.getGidForName("") - 87).toByte(),
                        1179950949 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        View.resolveSize(0, 0) - 9,
                        (ExpandableListView.getPackedPositionGroup(0L) + 76).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_meetings_dark
                } else {
                    R.drawable.ic_empty_meetings
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString((ViewConfiguration.getTouchSlop() shr 8) - 1542486412,
                        (11 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                        1179950949 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        -4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (TextUtils.lastIndexOf("", '0') - 20).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_notifications_dark
                } else {
                    R.drawable.ic_no_notifications
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486436 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 106).toByte(),
                        1179950949 - View.resolveSize(0, 0),
                        -12 - Drawable.resolveOpacity(0, 0),
                        (ExpandableListView.getPackedPositionGroup(0L) + 27).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_leads_dark
                } else {
                    R.drawable.ic_no_leads_light
                })
            }
            else -> null
        }
    }

    /**
     * Chooses the title by switching on the id's hash code and then comparing the full string,
     * since different strings can share a hash code; an unmatched id gives "".
     */
    private val emptyStateTitle: String
        get() {
            val id = navDoc.id
            var title = ""
            if (id != null) {
                when (id.hashCode()) {
                    -1450584372 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            -1542486412 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (11 - (android.os.Process.myPid() shr 22)).toByte(),
                            (android.os.Process.myPid() shr 22) + 1179950949,
                            -5 - ImageFormat.getBitsPerPixel(0),
                            (-21 - TextUtils.getOffsetBefore("", 0)).toShort(),
                            decoded
                        )
                        if (id == (decoded[0] as String).intern()) {
                            title = trHelper.translate("feed.no_results_notifications_title")
                            val next = flowCounter + 125
                            flowCounterMirror = next % 128
                        }
                    }
                    -470272832 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            KeyEvent.getModifierMetaStateMask().toByte() - 1542486428,
                            (Color.green(0) + 36).toByte(),
                            1179950949 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            -2 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            (-120 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toShort(),
                            decoded
                        )
                        if (id == (decoded[0] as String).intern()) {
                            title = trHelper.translate("nav_scan.bcx.nocontents.title")
                        }
                    }
                    471249531 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            Color.rgb(0, 0, 0) - 1525709221,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 107).toByte(),
                            1179950950 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) - 12,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 27).toShort(),
                            decoded
                        )
                        if (id == (decoded[0] as String).intern()) {
                            title = trHelper.translate("leads.empty_state.title")
                        }
                    }
                    618601780 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            ExpandableListView.getPackedPositionType(0L) - 1542486448,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 89).toByte(),
                            Color.argb(0, 0, 0, 0) + 1179950949,
                            -8 - SystemClock.elapsedRealtime().compareTo(0L),
                            (Color.rgb(0, 0, 0) + 16777292).toShort(),
                            decoded
                        )
                        if (id == (decoded[0] as String).intern()) {
                            title = trHelper.translate("section_title.meetings")
                        }
                    }
                }
            }
            val next = flowCounterMirror + 21
            flowCounter = next % 128
            return title
        }

    /**
     * Chooses the description the same way as the title; an unmatched id gives "".
     */
    private fun getEmptyStateDescription(blocks: List<BlockInfo<*, *>>): String {
        val id = navDoc.id
        var description = ""
        if (id != null) {
            when (id.hashCode()) {
                -1450584372 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1542486412,
                        (-16777205 - Color.rgb(0, 0, 0)).toByte(),
                        Color.blue(0) + 1179950949,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 4,
                        (-21 - Color.alpha(0)).toShort(),
                        decoded
                    )
                    if (id == (decoded[0] as String).intern()) {
                        description = trHelper.translate("feed.no_results_notifications_subtitle")
                    } else {
                        val next = flowCounterMirror + 99
                        flowCounter = next % 128
                    }
                }
                -470272832 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(
                        -1542486429 - View.resolveSizeAndState(0, 0, 0),
                        (TextUtils.indexOf("", "") + 36).toByte(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1179950949,
                        Drawable.resolveOpacity(0, 0) - 3,
                        (-120 - KeyEvent.keyCodeFromString("")).toShort(),
                        decoded
                    )
                    if (id == (decoded[0] as String).intern()) {
                        description = trHelper.translate("nav_scan.bcx.exchanged.instructions")
                    }
                }
                471249531 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(
                        View.resolveSize(0, 0) - 1542486437,
                        (TextUtils.lastIndexOf("", '0') - 105).toByte(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1179950948,
                        -12 - TextUtils.indexOf("", ""),
                        (28 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                        decoded
                    )
                    if (id == (decoded[0] as String).intern()) {
                        description = trHelper.translate("leads.empty_state.subtitle")
                    }
                }
                618601780 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1542486448,
                        (-88 - TextUtils.indexOf("", "", 0)).toByte(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1179950949,
                        -9 - KeyEvent.normalizeMetaState(0),
                        (ExpandableListView.getPackedPositionGroup(0L) + 76).toShort(),
                        decoded
                    )
                    if (id == (decoded[0] as String).intern()) {
                        // Only an empty list falls back to the title of its first text block
                        val list = if (isEmptyBlocks(blocks)) {
                            val next = flowCounterMirror + 93
                            flowCounter = next % 128
                            blocks
                        } else {
                            null
                        }
                        var titleText: String? = null
                        if (list != null) {
                            val textBlocks = ArrayList<TextBlockInfo>()
                            for (block in list) {
                                if (block !is TextBlockInfo) {
                                    continue
                                }
                                val next = flowCounterMirror + 11
                                flowCounter = next % 128
                                if (next % 2 != 0) {
                                    textBlocks.add(block)
                                    throw NullPointerException()
                                }
                                textBlocks.add(block)
                            }
                            titleText = textBlocks.firstOrNull()?.embeddedBlockData?.content?.titleText
                        }
                        if (titleText != null) {
                            description = titleText
                        }
                    }
                }
            }
        }
        val next = flowCounter + 117
        flowCounterMirror = next % 128
        return description
    }

    /**
     * Returns the button label and the action to run for three navdoc ids, or null for any other
     * id or when the navdoc does not have exactly one navigation bar action.
     */
    private val emptyStateButtonTitle: Pair<String, AppScriptInfo>?
        get() {
            val start = flowCounter + 37
            flowCounterMirror = start % 128
            val id = navDoc.id
            if (id != null) {
                val title: String
                when (id.hashCode()) {
                    -470272832 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            TextUtils.indexOf("", '0') - 1542486428,
                            (Drawable.resolveOpacity(0, 0) + 36).toByte(),
                            TextUtils.lastIndexOf("", '0') + 1179950950,
                            KeyEvent.keyCodeFromString("") - 3,
                            (Color.argb(0, 0, 0, 0) - 120).toShort(),
                            decoded
                        )
                        if (id != (decoded[0] as String).intern()) {
                            return null
                        }
                        val next = flowCounter + 113
                        flowCounterMirror = next % 128
                        if (next % 2 == 0) {
                            trHelper.translate("nav_scan.bcx.exchange.add-by-code")
                            throw NullPointerException()
                        }
                        title = trHelper.translate("nav_scan.bcx.exchange.add-by-code")
                    }
                    471249531 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            -1542486437 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (-105 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte(),
                            1179950950 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            -12 - KeyEvent.getDeadChar(0, 0),
                            (View.getDefaultSize(0, 0) + 27).toShort(),
                            decoded
                        )
                        if (id != (decoded[0] as String).intern()) {
                            return null
                        }
                        title = trHelper.translate("leads.empty_state.button")
                    }
                    618601780 -> {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(
                            -1542486448 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 89).toByte(),
                            1179950948 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Color.green(0) - 9,
                            (75 - android.os.Process.getGidForName("")).toShort(),
                            decoded
                        )
                        if (id != (decoded[0] as String).intern()) {
                            return null
                        }
                        val next = flowCounter + 63
                        flowCounterMirror = next % 128
                        if (next % 2 == 0) {
                            trHelper.translate("section_title.new_meeting")
                            throw NullPointerException()
                        }
                        title = trHelper.translate("section_title.new_meeting")
                    }
                    else -> return null
                }
                var navigationBarActions: List<NavigationBarAction>? = navDoc.getNavigationBarActions()
                // A navdoc without navigation bar actions is treated as having none, so no button
                // is returned.
                if (navigationBarActions == null) {
                    val next = flowCounterMirror + 81
                    flowCounter = next % 128
                    navigationBarActions = emptyList()
                }
                // The button is only offered when exactly one navigation bar action exists
                if (navigationBarActions.size == 1) {
                    val actions: List<NavigationBarAction> = navDoc.getNavigationBarActions()
                    return Pair<String, AppScriptInfo>(title, actions.first())
                }
            }
            return null
        }

    /**
     * Returns the list of the current view; the !! calls throw when there is no view.
     */
    override fun getRecyclerView(): RecyclerView {
        val start = flowCounter + 87
        flowCounterMirror = start % 128
        val recyclerView: RecyclerView = navView?.blocksViews()!!.recyclerView!!
        val next = flowCounterMirror + 63
        flowCounter = next % 128
        return recyclerView
    }

    /**
     * The fragment always supplies its own options menu, which setNavMenu builds.
     */
    override fun providesOptionsMenu(): Boolean {
        val mirror = flowCounterMirror
        val first = mirror + 105
        flowCounter = first % 128
        val second = mirror + 3
        flowCounter = second % 128
        return true
    }
}
