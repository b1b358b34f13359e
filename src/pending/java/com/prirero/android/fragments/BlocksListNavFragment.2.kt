package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import java.lang.reflect.Method
import common.BlocksListNavView
import common.ChangeObserver
import o.ItemSwipeHelper
import common.MessageBar
import common.ReflectionHelper
import common.Slot

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    private lateinit var adapter: BlocksListRecyclerAdapter
    private val maxRefreshTime = 5000L
    private val itemTouchHelper: ItemSwipeHelper
    private val resetPosition: (holder: RecyclerView.ViewHolder) -> Unit

    private val onASError: () -> Unit

    private val updateAdapterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The presence of the extra picks the path, not its value. With the extra, only that
            // row is refreshed. A negative value, including the -1 default, refreshes nothing and
            // skips onContentChanged. Without the extra, the whole list is refreshed.
            if (intent.hasExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition")) {
                val position = intent.getIntExtra("BlocksListRecyclerAdapter#UpdateAdapterPosition", -1)
                if (position >= 0) {
                    // adapter is lateinit, so a broadcast that arrives before it is assigned
                    // throws UninitializedPropertyAccessException.
                    adapter.notifyItemChanged(position)
                    navView?.onContentChanged()
                }
            } else {
                adapter.notifyDataSetChanged()
                navView?.onContentChanged()
            }
        }
    }

    /**
     * This runs after the property initializers declared above it. itemTouchHelper must be
     * assigned here before resetPosition, because the lambda captures it.
     */
    init {
        val swipeCallback = SwipeCallback(this)
        this.itemTouchHelper = ItemSwipeHelper(swipeCallback)

        // The row is rebound at the holder's current adapter position first, and then the holder
        // is passed to itemTouchHelper.resetItem.
        resetPosition = { viewHolder ->
            adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            itemTouchHelper.resetItem(viewHolder)
        }

        onASError = {
            // Show general error message
            navView?.findViews()?.recyclerView?.let {
                MessageBar.make(it, trHelper.translate("general.network_error"), -1).show()
            }
        }
    }

    private val dsObserver: ChangeObserver<List<BlockInfo<*, *>>> = object : ChangeObserver<List<BlockInfo<*, *>>> {
        override fun onChanged(list: List<BlockInfo<*, *>>) {
            // TextUtils.isEmpty treats both null and "" as not searching.
            val isSearching = !TextUtils.isEmpty(searchQuery)

            if (isSearching) {
                // The search branch never touches blocks, so the unfiltered list is still there
                // when the query is cleared.
                hideEmptyState()
                // Search results replace searchBlocks wholesale. An empty result gives an empty
                // list with no empty state.
                searchBlocks.clear()
                searchBlocks.addAll(list)

            } else {
                // blocks is cleared before the emptiness check, so an empty or rejected result
                // never leaves stale rows behind.
                blocks.clear()

                // A non-empty list that isEmptyBlocks rejects gets the same treatment as an empty
                // one. The empty state is shown and blocks stays empty.
                if (list.isEmpty() || isEmptyBlocks(list)) {
                    showEmptyState(list)
                } else {
                    hideEmptyState()
                    blocks.addAll(list)
                }
            }

            // adapterCollection is always rebuilt from whichever list is active. The adapter reads
            // this collection, not blocks or searchBlocks directly.
            adapterCollection.clear()
            adapterCollection.addAll(if (isSearching) searchBlocks else blocks)

            // A full refresh is needed because no per-item changes are computed when the list is
            // replaced.
            adapter.notifyDataSetChanged()

            // The list returns to the top for every search result and for new content. Otherwise
            // it stays at its current scroll position.
            if (isSearching || isNewContent) {
                navView?.findViews()?.run {
                    recyclerView.smoothScrollToPosition(0)
                }
            }

            // This runs last, so by the time it fires the adapter already reflects the new data.
            onDsResult()
        }
    }

    private companion object {
        @JvmField var decodeOffset: Int = 0
        @JvmField var encodedBytes: ByteArray? = null
        @JvmField var decodeSeed: Int = 0
        @JvmField var decodeKey: Int = 0
        @JvmField var encodedChars: ShortArray? = null
        @JvmField val keyBase: Int
        @JvmField var counterPrimary: Int = 0
        @JvmField var counterSecondary: Int = 0

        // Decodes an obfuscated string and stores it in out[0].
        @JvmStatic
        private fun decryptString(start: Int, mask: Byte, seed: Int, lengthKey: Int, shift: Short, out: Array<Any?>) {
            // Every failure here, from a reflective lookup, an invoke, or array access, ends in
            // rethrow.
            try {
                val parity = 2 % 2
                val slot = Slot()
                val builder = StringBuilder()
                val key = decodeKey
                // The block either sets out[0] and returns from the function, or yields the
                // Throwable from the first reflective step that failed.
                val error: Throwable = run {
                    var length: Int = try {
                        val args = arrayOf<Any?>(lengthKey, key)
                        // Each reflected Method is looked up once and cached under its numeric
                        // key. Later calls with the same key reuse the cached Method and skip
                        // findClass and the name lookup.
                        var method = ReflectionHelper.methodCache.get(-738004212)
                        if (method == null) {
                            val classId = (ViewConfiguration.getTouchSlop() shr 8) + 23
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val clazz = ReflectionHelper.findClass(classId,
                                (-1 - packedPositionForChild.compareTo(0L)).toChar(),
                                374 - globalActionKeyTimeout.compareTo(0L)) as Class<*>
                            val nameKey = (keyBase and 5).toByte()
                            val nameMask = (nameKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameKey.toInt(), nameMask.toShort(), nameMask, name)
                            method = clazz.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionHelper.methodCache.put(-738004212, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Any failure in the lookup or the call aborts the whole decode, and no
                        // partial result is written to out.
                        return@run e
                    }
                    val flag: Int
                    // flag stays 1 only when the first call returns -1. It is added to slot.index
                    // below, which shifts the starting read position by one.
                    if (length == -1) {
                        val counter = counterSecondary + 121
                        counterPrimary = counter % 128
                        val counterParity = counter % 2
                        flag = 1
                    } else {
                        flag = 0
                    }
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
                            for (j in 0 until size) {
                                val value = bytes[j]
                                val decodedValue: Byte = try {
                                    val args = arrayOf<Any?>(value.toInt())
                                    var method = ReflectionHelper.methodCache.get(-504683053)
                                    if (method == null) {
                                        val classId = TextUtils.getOffsetAfter("", 0) + 4
                                        val classChar = View.combineMeasuredStates(0, 0).toChar()
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val clazz = ReflectionHelper.findClass(classId, classChar,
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
                                    val clazz = ReflectionHelper.findClass(Color.blue(0) + 23,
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
                            length = ((raw!![position].toLong() xor 0x5e6a12071e9f99eaL).toInt().toByte()
                                    + (decodeKey.toLong() xor 0x5e6a12071e9f99eaL).toInt()).toByte().toInt()
                        } else {
                            length = ((encodedChars!![start + (decodeSeed.toLong() xor 0x5e6a12071e9f99eaL).toInt()]
                                    .toLong() xor 0x5e6a12071e9f99eaL).toInt().toShort()
                                    + (decodeKey.toLong() xor 0x5e6a12071e9f99eaL).toInt()).toShort().toInt()
                        }
                    }
                    // A length of zero or less skips the character loop, so out[0] receives an
                    // empty string.
                    if (length > 0) {
                        slot.index = start + length - 2 + (decodeSeed.toLong() xor 0x5e6a12071e9f99eaL).toInt() + flag
                        val offset = decodeOffset
                        val result: Any? = try {
                            val args = arrayOf<Any?>(slot, seed, offset, builder)
                            var method = ReflectionHelper.methodCache.get(1585264731)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val clazz = ReflectionHelper.findClass(packedPositionForGroup.compareTo(0L) + 4,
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
                        slot.count = 1
                        // Each character is the previous character plus the masked value. The
                        // order matters, and slot.index moves downward through the source array.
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
                    out[0] = builder.toString()
                    return
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Throwing the cause surfaces the original exception
                // instead of the wrapper.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            } catch (thrown: Throwable) {
                throw rethrow(thrown)
            }
        }
    }
}
