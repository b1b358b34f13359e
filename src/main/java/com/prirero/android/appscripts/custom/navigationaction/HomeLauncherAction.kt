/*
 * Returns a copy of the injected nav document, updated from the theme's JSON. The result is null
 * when either the document or the ThemeHelper is null. A nav background color is read by chained
 * path lookups and, when it is text, written back under a key produced by decodeString.
 * decodeString builds its output one char at a time. It calls helper methods loaded through
 * ReflectionRegistry and cached by integer id, and shares a DecodeState with them that carries the
 * position and a value the helpers set. decodeMethodName supplies the names of those helper
 * methods.
 */
package com.prirero.android.appscripts.custom.navigationaction

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionRegistry
import common.TrHelper

/**
 * Returns a copy of the nav document with the nav background color taken from the current theme,
 * when the theme defines one.
 */
class HomeLauncherAction(val navDoc: Map<String, Any>?, val themeHelper: ThemeHelper?) : NavigationAction() {
    override fun handleAppScript(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper,
    ): Map<String, Any>? {
        navDoc ?: return null
        themeHelper ?: return null
        // The copy keeps navDoc itself unchanged across calls.
        val navDocNormalized = navDoc.toMutableMap()

        // The path calls return a missing node instead of null, so the chain needs no null checks;
        // takeIf keeps only textual colors, turning numbers, objects and missing nodes into null.
        val themeNavBackgroundColor = themeHelper.theme.json.path("navs").path(
            decodeString(
                charArrayOf(),
                (Process.getThreadPriority(0) + 20) shr 6,
                charArrayOf(),
                charArrayOf(),
                (1 - SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
            ).intern(),
        )
            .path("view")
            .path("background_color")
            .takeIf { it.isTextual }
            ?.asText()

        // put replaces any existing entry under that key wholesale, so other fields of a nested
        // map there are not kept.
        themeNavBackgroundColor?.let {
            navDocNormalized.put(
                decodeString(
                    charArrayOf(),
                    -861956972 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    charArrayOf(),
                    (60584 - Drawable.resolveOpacity(0, 0)).toChar(),
                ).intern(),
                mapOf(
                    "view" to
                        mapOf("background_color" to themeNavBackgroundColor),
                ),
            )
        }

        // The document is returned under a "response" key rather than wrapped as events.
        return mapOf("response" to navDocNormalized)
    }

    private companion object {
        /**
         * SEED_MASK is XORed with each seed field, and the results are folded into every output
         * char of decodeString.
         */
        private const val SEED_MASK = 0x7964bfe07b16e8d9L
        private val seedLong = 8747327347119024345L
        private val seedInt = 2065098969
        private val seedChar = '\u9bbf'
        private val methodNameBytes = byteArrayOf()

        // Decodes a string kept encoded in the class, using helper methods resolved by reflection.
        private fun decodeString(input: CharArray, offset: Int, table: CharArray, key: CharArray, seed: Char): String {
            // Each call gets its own DecodeState, which the reflective helpers read and advance
            // alongside the loop.
            val state = DecodeState()
            // The key and table are copied because the loop writes into both; this leaves the
            // caller's arrays untouched.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed is mixed into the first key char and the offset into the third table char
            // before decoding starts.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val output = CharArray(input.size)
            state.position = 0
            while (state.position < input.size) {
                val tableIndex = try {
                    // Each helper Method is looked up once and cached under a fixed id; later
                    // chars and later calls reuse it.
                    var method = ReflectionRegistry.methodCache.get(213154479)
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            32 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            AndroidCharacter.getMirror('0').code + 2,
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionRegistry.methodCache.put(213154479, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's exception, so its cause is rethrown to
                    // surface the helper's own error.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionRegistry.methodCache.get(1756921622)
                    if (method == null) {
                        val helperClass = ReflectionRegistry.loadClass(
                            23 - Color.alpha(0),
                            ((Process.myTid() shr 22) + 49924).toChar(),
                            442 - View.resolveSize(0, 0),
                        ) as Class<*>
                        method = helperClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java)
                        ReflectionRegistry.methodCache.put(1756921622, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read cyclically through its first four slots by output position.
                val keyProduct = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method = ReflectionRegistry.methodCache.get(-241653513)
                    if (method == null) {
                        val helperClass = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58154).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1029,
                        ) as Class<*>
                        method = helperClass.getMethod(
                            decodeMethodName(0, 3, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionRegistry.methodCache.put(-241653513, method)
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val mixedTableChar = tableCopy[tableIndex]
                val decodedChar = try {
                    var method = ReflectionRegistry.methodCache.get(824004930)
                    if (method == null) {
                        val helperClass = ReflectionRegistry.loadClass(
                            9 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            211 - (Process.myPid() shr 22),
                        ) as Class<*>
                        method = helperClass.getMethod(
                            decodeMethodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionRegistry.methodCache.put(824004930, method)
                    }
                    (method as Method).invoke(null, mixedKey, mixedTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the helper's char into the table and state.value into the key makes
                // later chars depend on earlier ones.
                tableCopy[keyIndex] = decodedChar
                keyCopy[keyIndex] = state.value
                val position = state.position
                val inputChar = input[state.position]
                // XOR works on Long values, and the final toInt().toChar() keeps the low 16 bits
                // as the output char.
                output[position] = (
                    (keyCopy[keyIndex].code xor inputChar.code).toLong()
                        xor (seedLong xor SEED_MASK)
                        xor (seedInt.toLong() xor SEED_MASK).toInt().toLong()
                        xor (seedChar.code.toLong() xor SEED_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.position++
            }
            return String(output)
        }

        // Builds the name of a reflectively called helper method.
        private fun decodeMethodName(sizeFactor: Byte, base: Int, offset: Int): String {
            var index = 4 - offset * 4
            val scaled = sizeFactor * 4
            var value = base + 112
            val bytes = methodNameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so it becomes a char in the range 0 to 255
                    // rather than a negative value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes[index]
                index++
            }
        }
    }
}
