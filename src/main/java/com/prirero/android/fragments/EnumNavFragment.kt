/*
 * Shows a navigation screen driven by an EnumNavDoc. onCreateView wraps the inflated layout in a
 * NavViewController, refreshes it, stores it as navView and returns its root view. reloadTriggers
 * collects reload triggers from the data sources of the doc's headers and elements, and
 * appReloadReceiver returns a receiver whose callbacks lead into onNotify and onDocumentChanged.
 * Those either refresh navView in place or, for the enum home document, run EnumNavLoadTask, which
 * clears the doc and the view's cached state before refreshing. Companion helpers build strings by
 * copying, remapping, rotating, reversing and shifting char arrays, with the remapping methods
 * found by reflection and cached.
 */
package com.prirero.android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.prirero.android.R
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.models.DataSource
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.utils.ReloadTriggers
import java.lang.reflect.Method
import o.IndexHolder
import app.DelayedUpdateReceiver as ReloadReceiverBase
import core.EnumNavPresenter as NavViewController
import shared.ReflectionCache
import support.SimpleAsyncTask

/**
 * Fixes NavFragment's document type to EnumNavDoc and its view type to NavViewController, so
 * navDoc and navView carry those types throughout.
 */
class EnumNavFragment : NavFragment<EnumNavDoc, NavViewController>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val i = 2 % 2
        // The toolbar flag is the inverse of isSpotManFragment and is set before the layout is
        // inflated.
        this.hasToolbar = !isSpotManFragment()
        val view = inflateFragmentView(inflater, container, R.layout.fragment_enum_nav)

        // The cast requires the inflated view to be a ViewGroup; the controller receives this
        // fragment, the current navDoc and that view.
        val controller = NavViewController(this, navDoc, view as ViewGroup)

        // The controller is refreshed while still a local value and only then published as
        // navView.
        controller.refresh()
        this.navView = controller
        // navView is a mutable property, so it is read once into a local before the null check;
        // when it is null, onCreateView returns null instead of a view.
        val navView = this.navView
        val rootView: View?
        if (navView != null) {
            val i1 = flagB + 63
            flagA = i1 % 128
            val i2 = i1 % 2
            rootView = navView.rootView()
        } else {
            val i1 = flagA + 17
            flagB = i1 % 128
            val i2 = i1 % 2
            rootView = null
        }
        return rootView
    }

    /**
     * Starts from the parent's triggers and adds those of every data source found on headers and
     * elements; when navDoc is null the parent's triggers are returned unchanged.
     */
    override val reloadTriggers: ReloadTriggers get() {
        val i = 2 % 2
        val i1 = flagB + 13
        flagA = i1 % 128
        val i2 = i1 % 2
        val triggers = super.reloadTriggers
        if (navDoc == null) {
            return triggers
        }
        // Headers whose getDataSource returns null add nothing.
        val iterator = (navDoc as EnumNavDoc).getHeaders().iterator()
        while (iterator.hasNext()) {
            val i3 = flagA + 39
            flagB = i3 % 128
            if (i3 % 2 == 0) {
                val next = iterator.next()
                next.getDataSource()
                throw NullPointerException()
            }
            val next = iterator.next()
            var dataSource: DataSource?
            dataSource = next.getDataSource()
            if (dataSource != null) {
                triggers.addAll(dataSource.getReloadTriggers())
            }
        }
        // Elements are handled like headers, and their triggers are added to the same triggers
        // object, so both loops accumulate into what super.reloadTriggers returned.
        val iterator1 = (navDoc as EnumNavDoc).getElements().iterator()
        while (iterator1.hasNext()) {
            val row = iterator1.next()
            val dataSource = row.getDataSource()
            if (dataSource != null) {
                val i3 = flagA + 1
                flagB = i3 % 128
                if (i3 % 2 == 0) {
                    triggers.addAll(dataSource.getReloadTriggers())
                    throw NullPointerException()
                }
                triggers.addAll(dataSource.getReloadTriggers())
            }
        }
        return triggers
    }

    /**
     * With a navDoc, the result is a case-insensitive comparison of its id against a string built
     * by decodeString; with no navDoc the result follows the parity of flagB + 15, for example
     * flagB 1 gives 16, which is even, so false.
     */
    protected fun isEnumHomeFragment(): Boolean {
        val i = 2 % 2
        val i1 = flagB + 75
        flagA = i1 % 128
        val i2 = i1 % 2
        val doc = navDoc
        return if (doc == null) {
            val i3 = flagB + 15
            flagA = i3 % 128
            if (i3 % 2 != 0) {
                true
            } else {
                false
            }
        } else {
            val mask = byteArrayOf(1, 0, 0, 1, 1, 1, 1, 1, 1)
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            // decodeString writes its result into out[0] rather than returning it.
            decodeString(mask, params, false, out)
            val str = (out[0] as String)
            // intern yields the canonical String instance, and the true argument makes equals
            // ignore case.
            str.intern().equals((navDoc as EnumNavDoc).getId(), true)
        }
    }

    /**
     * Each read builds a new receiver; onNotify and onNotificationData both call the fragment's
     * onNotify and ignore any payload, while onDocumentChanged forwards the changed list.
     */
    override val appReloadReceiver: BaseAppReloadReceiver get() {
        val i = 2 % 2
        val broadcastReceiver = object : ReloadReceiverBase() {
            override fun onNotify() {
                this@EnumNavFragment.onNotify()
            }

            override fun onNotificationData(changedDoc: Map<String, ArrayList<HashMap<String, Any>>>?) {
                this@EnumNavFragment.onNotify()
            }

            override fun onDocumentChanged(changedDoc: List<HashMap<String, Any>>) {
                this@EnumNavFragment.onDocumentChanged(changedDoc)
            }

            // Only delegates to ReloadReceiverBase, which decides when the callbacks above run.
            override fun onReceive(context: Context?, intent: Intent?) {
                super.onReceive(context, intent)
            }
        }
        val i1 = flagA + 37
        flagB = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 84 / 0
        }
        return broadcastReceiver
    }

    /**
     * Only advances the shared counters; no reload work happens here.
     */
    override fun onReloadTriggered() {
        val i = 2 % 2
        val i1 = flagA + 85
        flagB = i1 % 128
        val i2 = i1 % 2
    }

    /**
     * For the enum home document a load task starts and navView is left alone; otherwise navView,
     * if present, is refreshed in place. changedDoc itself is never read.
     */
    protected fun onDocumentChanged(changedDoc: List<HashMap<String, Any>>?) {
        val i = 2 % 2
        val i1 = flagA + 99
        flagB = i1 % 128
        val i2 = i1 % 2
        if (isEnumHomeFragment()) {
            EnumNavLoadTask().execute()
            return
        }
        val navView = this.navView
        if (navView == null) {
            return
        }
        val i3 = flagA + 49
        flagB = i3 % 128
        val i4 = i3 % 2
        navView.refresh()
        if (i4 == 0) {
            val i5 = 11 / 0
        }
    }

    protected fun onNotify() {
        val i = 2 % 2
        val i1 = flagB + 105
        flagA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }

        // navView is a mutable property, so it is checked and then dereferenced with !!.
        @Suppress("SENSELESS_COMPARISON")
        if (navView == null) {
            return
        }
        navView!!.refresh()

        val i2 = flagA + 37
        flagB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 2 / 3
        }
    }

    // Background task that clears the nav doc and refreshes the nav view once done.
    protected inner class EnumNavLoadTask : SimpleAsyncTask() {
        private var doc: EnumNavDoc? = null

        override fun doInBackground() {
            (navDoc as EnumNavDoc).getId()
        }

        /**
         * Runs after doInBackground; the doc is cleared first, then the view's cachedState is
         * dropped so the following refresh runs without it.
         */
        override fun onSuccess() {
            setNavDoc(null)
            @Suppress("SENSELESS_COMPARISON")
            if (navView == null) {
                return
            }
            navView!!.cachedState = null
            navView!!.refresh()
        }
    }

    companion object {
        /**
         * Fixed tag string naming this fragment.
         */
        protected val TAG = "EnumNavFragment"

        /**
         * Source characters for decodeString; replaced by initChars during companion
         * initialisation.
         */
        private var charTable: CharArray? = null

        private val keyBytes: ByteArray? = byteArrayOf()

        private val TEN = 200

        /**
         * Counters shared by every instance because they live in the companion; each update stores
         * (old + constant) % 128, so stored values stay within 0..127.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1

        /**
         * Runs once when the companion is initialised; initChars runs first so charTable is
         * non-null before any decodeString call.
         */
        init {
            initChars()
            val i = flagA + 33
            flagB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initChars() {
            charTable = CharArray(0)
        }

        /**
         * Builds length * 4 + 1 bytes: the first is parity + 106, and each later byte is the
         * previous value minus the next key byte, read from index 4 - offset * 2 onward. The bytes
         * become the String in out[0].
         */
        private fun decodeKey(offset: Byte, length: Short, parity: Byte, out: Array<Any?>) {
            var index = 3 - offset * 2
            val key = keyBytes
            var value = parity + 106
            val last = length * 4
            val bytes = ByteArray(last + 1)
            var pos = 0
            // With no key array the start value is flipped to last - value.
            if (key == null) {
                value = -value + last
            }
            // A byte is written before the pos == last test, so exactly last + 1 bytes are filled;
            // with length 0 a single byte is written and the loop ends at once.
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // Each byte maps to the char with the same low 8 bits
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -key!![index] + value
                pos = next
            }
        }

        /**
         * charPos holds the start offset into the char table, the length, the amount subtracted
         * from each char and the rotation count; the steps run in the fixed order remap, copy,
         * mask, rotate, reverse, shift.
         */
        private fun decodeString(mask: ByteArray?, charPos: IntArray, reverse: Boolean, out: Array<Any?>) {
            val one = 2 % 2
            val iRef = IndexHolder()
            val lines = charPos[0]
            val charSize = charPos[1]
            val xorPos = charPos[2]
            val linePos = charPos[3]
            var chars = charTable
            // Each table char goes through a one-argument method found by reflection; the result
            // goes into a new array, so charTable itself stays unchanged between calls.
            if (chars != null) {
                val size = chars.size
                val result = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = chars[i]
                    val mapped = try {
                        val args = arrayOf<Any?>(c.code)
                        // Methods are cached in ReflectionCache.methodCache under a constant key;
                        // on a miss the class comes from ReflectionCache.loadClass, the name from
                        // decodeKey, and the Method is stored so later calls skip the lookup.
                        var method: Any? = ReflectionCache.methodCache.get(-2079733223)
                        if (method == null) {
                            val classKey = (ViewConfiguration.getScrollBarSize() shr 8) + 4
                            val classChar = TextUtils.getTrimmedLength("").toChar()
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = ReflectionCache.loadClass(classKey, classChar,
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1016) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2079733223, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps thrown errors in InvocationTargetException, so the
                        // cause is rethrown when present to surface the original error.
                        throw t.cause ?: t
                    }
                    result[i] = mapped
                    i++
                }
                chars = result
            }

            var data = CharArray(charSize)
            // Takes charSize chars starting at offset lines; System.arraycopy throws
            // IndexOutOfBoundsException if that range passes the end of the source.
            System.arraycopy(chars, lines, data, 0, charSize)

            if (mask != null) {
                val counter = slotB + 17
                slotA = counter % 128
                val decoded: CharArray
                if (counter % 2 != 0) {
                    decoded = CharArray(charSize)
                    iRef.index = 1
                } else {
                    decoded = CharArray(charSize)
                    iRef.index = 0
                }
                // Each char is mapped together with the previously decoded char, so output depends
                // on processing order; the first char is paired with code 0.
                var previous = '\u0000'
                // No statement in this loop body changes iRef.index, so the loop relies on the
                // reflected call that receives iRef to move it on.
                while (iRef.index < charSize) {
                    val k = slotB + 1
                    slotA = k % 128
                    // The mask byte picks between two reflected two-argument mappings, a byte of 1
                    // selecting the first.
                    if (if (k % 2 != 0) mask[iRef.index].toInt() == 1 else mask[iRef.index].toInt() == 1) {
                        val pos = iRef.index
                        val c = data[iRef.index]
                        val mapped = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-430072000)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(4 - View.MeasureSpec.getSize(0),
                                        (KeyEvent.getDeadChar(0, 0) + 2244).toChar(),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1289) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKey(0, 0, 3, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-430072000, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[pos] = mapped
                    } else {
                        val pos = iRef.index
                        val c = data[iRef.index]
                        val mapped = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-1206966178)
                            if (method == null) {
                                val classKey = TextUtils.getTrimmedLength("") + 35
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.loadClass(classKey,
                                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 36116).toChar(),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 98) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1206966178, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[pos] = mapped
                    }

                    previous = decoded[iRef.index]
                    try {
                        val args = arrayOf<Any?>(iRef, iRef)
                        var method: Any? = ReflectionCache.methodCache.get(1928703999)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 4,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1282) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(0, 0, 5, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1928703999, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                data = decoded
            }

            if (linePos > 0) {
                val rotateCounter = slotA + 87
                slotB = rotateCounter % 128
                if (rotateCounter % 2 == 0) {
                    val temp = CharArray(charSize)
                    System.arraycopy(data, 1, temp, 0, charSize)
                    System.arraycopy(temp, 0, data, charSize shr linePos, linePos)
                    System.arraycopy(temp, linePos, data, 1, charSize * linePos)
                } else {
                    // Rotates left by linePos: with charSize 5 and linePos 2, "abcde" has split 3,
                    // "ab" goes to positions 3 and 4, "cde" to 0 through 2, giving "cdeab".
                    val temp = CharArray(charSize)
                    System.arraycopy(data, 0, temp, 0, charSize)
                    val split = charSize - linePos
                    System.arraycopy(temp, 0, data, split, linePos)
                    System.arraycopy(temp, linePos, data, 0, split)
                }
            }
            // Position i receives the char from charSize - 1 - i, so "abc" becomes "cba".
            if (reverse) {
                val temp = CharArray(charSize)
                iRef.index = 0
                while (iRef.index < charSize) {
                    temp[iRef.index] = data[charSize - iRef.index - 1]
                    iRef.index++
                }
                data = temp
            }

            // Subtracts charPos[2] from every char code: with a value of 3, 'd' (100) becomes 'a'
            // (97); nothing is subtracted when the value is zero or negative.
            if (xorPos > 0) {
                val shiftCounter = slotA + 33
                slotB = shiftCounter % 128
                val parity = shiftCounter % 2
                var next = 0
                while (true) {
                    iRef.index = next
                    if (iRef.index >= charSize) {
                        break
                    }
                    data[iRef.index] = (data[iRef.index].code - charPos[2]).toChar()
                    next = iRef.index + 1
                }
            }
            // The finished chars are returned through out[0].
            out[0] = String(data)
        }
    }
}
