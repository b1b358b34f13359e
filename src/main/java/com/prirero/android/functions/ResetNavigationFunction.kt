/*
 * Resets navigation to a single document page. execute fetches a map of documents from the
 * registry, decodes a lookup key into a one-slot array, converts the matching entry into a NavDoc
 * with the shared ObjectMapper, and navigates to it while popping the whole nav graph. The
 * companion's decodeString builds that key one character at a time, then may rotate and reverse
 * the buffer. It resolves two helper methods by reflection on first use and caches them in
 * ReflectCache.cache. decodeName supplies the helper method names, and decodeKey must be set by
 * initDecodeKey before decodeString reads it.
 */
package com.prirero.android.functions

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Method
import o.DecodeState as CharCursor
import common.NavDocRegistry as DocStore
import app.AppNavigation as NavDocDirections
import common.ClassResolver as ReflectCache

/**
 * Function run against a UI fragment; all of its work happens in execute.
 */
class ResetNavigationFunction : UIPrireRoFunction() {

    override fun execute(root: Fragment) {
        val navController = NavHostFragment.findNavController(root)
        val mapper = ObjectMapperFactory.getObjectMapper()
        // The last argument is derived from the app's targetSdkVersion, read from the current
        // Application obtained reflectively through ActivityThread.currentApplication; a result
        // that is not a Map fails the cast with ClassCastException.
        val docs = DocStore.dispatch(
            arrayOf<Any?>(DocStore.instance),
            1956949465, -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<*, *>
        // decodeString hands back its result through this one-element array rather than a return
        // value, so keyOut[0] holds the key String afterwards.
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            1 - KeyEvent.normalizeMetaState(0),
            true,
            233 - Color.argb(0, 0, 0, 0),
            7 - TextUtils.indexOf("", '0'),
            keyOut
        )
        // Map lookup uses equals, so interning the key does not change which entry matches;
        // convertValue re-maps the raw entry onto a NavDoc through the shared mapper's
        // configuration.
        val doc = mapper.convertValue(docs[(keyOut[0] as String).intern()], NavDoc::class.java)
        val directions: NavDirections = NavDocDirections.ToNavDoc(doc, false, true)
        // Popping up to the graph id with inclusive set to true removes every destination of
        // nav_graph from the back stack before the new one is pushed, and saveState false discards
        // their saved state, so Back does not return to earlier screens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true, false)
            .build()
        navController.navigate(directions, navOptions)
        // execStepA and execStepB are counters kept in 0..127 by the modulo; nothing here reads
        // them for navigation.
        val step = execStepA + 5
        execStepB = step % 128
    }

    companion object {
        /**
         * Passed as the second argument to the per-character helper; it stays zero until
         * initDecodeKey runs.
         */
        private var decodeKey = 0
        /**
         * Table read by decodeName only after it has written its first byte, so a one-byte name
         * never indexes it.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Step counters are updated modulo 128 inside decodeString, and the parity of decodeStepB
         * + 5 picks the branch in the reverse loop.
         */
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var execStepA = 0
        private var execStepB = 1

        /**
         * Runs once when the companion is first used, so decodeKey is set before execute calls
         * decodeString.
         */
        init {
            initDecodeKey()
            val step = execStepB + 71
            execStepA = step % 128
        }

        // Decodes an obfuscated char array; the result is stored in out[0].
        private fun decodeString(
            chars: CharArray,
            rotation: Int,
            reverse: Boolean,
            offset: Int,
            length: Int,
            out: Array<Any?>
        ) {
            // The cursor carries index, current char and shift between this method and the
            // reflected helpers, which receive it as their arguments.
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            var step = decodeStepA + 97
            // Each pass offsets the source char, transforms it with the cached helper and
            // decodeKey, then passes the cursor to a second helper; nothing in this loop
            // increments cursor.index itself, so the loop ends only if that second call advances
            // it.
            while (true) {
                decodeStepB = step % 128
                if (cursor.index >= length) break
                cursor.current = chars[cursor.index]
                // Example: with offset 3, a source char of code 100 becomes code 103 before the
                // helper transforms it.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = result[position]
                val key = decodeKey
                val decoded = try {
                    // The helper is resolved once: its class comes from ReflectCache.resolveClass
                    // with arguments computed from platform calls, its name from decodeName, and
                    // the Method is stored under a fixed key so later characters skip the lookup.
                    var method = ReflectCache.cache[2084046920]
                    if (method == null) {
                        val fadeShift = 4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectCache.resolveClass(
                            fadeShift,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1152
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte(), nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectCache.cache[2084046920] = method
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original error, falling back to the
                    // wrapper itself when it has no cause.
                    throw e.cause ?: e
                }
                // Overwrites the offset char with the helper's result, so result ends up holding
                // only transformed chars.
                result[position] = decoded
                try {
                    // The second helper takes the cursor twice as Object arguments; it is cached
                    // under its own key and shared with both reverse-loop branches, so whichever
                    // site runs first fills the cache.
                    var method = ReflectCache.cache[-1533417661]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectCache.resolveClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            Color.blue(0) + 1017
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.cache[-1533417661] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = decodeStepA + 123
            }
            // Left rotation by rotation positions; example: length 5, shift 2, 'abcde' puts
            // copy[0..2) at result[3..5) and copy[2..5) at result[0..3), giving 'cdeab'. A shift
            // greater than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                val rotationStep = decodeStepB + 69
                decodeStepA = rotationStep % 128
                cursor.shift = rotation
                // The copy is needed because both arraycopy calls write into result while they
                // must read the original order.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Fills a new buffer so reads never see already-moved chars; example: 'abc' through
            // the even branch reads result[2], result[1], result[0] and gives 'cba'.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val branchStep = decodeStepB + 5
                    decodeStepA = branchStep % 128
                    // An odd branchStep takes the first fill path and an even one the
                    // mirrored-index path; both then pass the cursor to the cached helper.
                    if (branchStep % 2 != 0) {
                        reversed[cursor.index] = result[length ushr cursor.index]
                        try {
                            var method = ReflectCache.cache[-1533417661]
                            if (method == null) {
                                // This is the same cached helper as in the main loop, so this
                                // lookup runs only if no earlier site has cached it yet.
                                val cls = ReflectCache.resolveClass(
                                    TextUtils.getTrimmedLength("") + 4,
                                    TextUtils.indexOf("", "").toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1017
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectCache.cache[-1533417661] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        try {
                            var method = ReflectCache.cache[-1533417661]
                            if (method == null) {
                                val opacityShift = 4 - Drawable.resolveOpacity(0, 0)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val cls = ReflectCache.resolveClass(
                                    opacityShift,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1016
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectCache.cache[-1533417661] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Swaps in the reversed buffer so the String below is built from it.
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Sets the key that decodeString reads; it is internal, so code in the same module can
         * call it as well as the companion init.
         */
        internal fun initDecodeKey() {
            decodeKey = 1206388419
        }

        // Decodes an obfuscated method name; the result is stored in out[0].
        private fun decodeName(s: Short, s1: Short, b: Byte, out: Array<Any?>) {
            // index starts at s1 + 4 and is incremented before each table read.
            var index = s1 + 4
            var value = b + 65
            // Output length is 1 - 3*s; every caller here passes s = 0, giving one byte, so the
            // loop returns after its first write.
            val size = 1 - s * 3
            val source = nameBytes
            val bytes = ByteArray(size)
            val position: Int
            // Both branches start writing at position 0; only the null case also adds size to the
            // starting value.
            if (source == null) {
                value = size + value
                position = 0
            } else {
                position = 0
            }
            var pos = position
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    // Each byte maps to the char with the same low 8 bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is a running sum that adds the next table entry to the previous
                // value; toByte() keeps only the low 8 bits.
                value += source[index]
                pos = next
            }
        }
    }
}
