package com.prirero.android.fragments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import views.BlocksListNavView

class BlocksListNavFragment :
    ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(),
    EndlessScroll {

    internal lateinit var blocks: List<BlockInfo<*, *>>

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
                if (navigationBarActions == null) {
                    val next = flowCounterMirror + 81
                    flowCounter = next % 128
                    navigationBarActions = emptyList()
                }
                // The button is only offered when exactly one navigation bar action exists
                if (navigationBarActions.size == 1) {
                    val actions: ArrayList<NavigationBarAction> = navDoc.getNavigationBarActions()
                    return Pair<String, AppScriptInfo>(title, actions.first())
                }
            }
            return null
        }

    override fun getRecyclerView(): RecyclerView {
        val start = flowCounter + 87
        flowCounterMirror = start % 128
        val recyclerView: RecyclerView = navView?.getBinding()!!.recyclerView
        val next = flowCounterMirror + 63
        flowCounter = next % 128
        return recyclerView
    }

    override fun providesOptionsMenu(): Boolean {
        val mirror = flowCounterMirror
        val first = mirror + 105
        flowCounter = first % 128
        val second = mirror + 3
        flowCounter = second % 128
        return true
    }

    companion object {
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

        @JvmStatic
        internal fun initDecoderState() {
            decoderOffset = 1164959834
            decoderBytes = byteArrayOf()
            decoderModulus = 513776127
            decoderSeed = -1489700637
        }

        // Rebuilds a string from indexedStringTable, one byte per character.
        @JvmStatic
        private fun decodeIndexedString(base: Int, index: Short, size: Byte, out: Array<Any?>) {
            val lastIndex = size * 3
            val table = indexedStringTable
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
                if (position == lastIndex) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table[cursor]
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}
