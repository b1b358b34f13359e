/*
 * Shows the app settings screen from the preferences XML and puts a translated title on the host
 * activity's action bar. When the current event manifest has an event-lock entry, it finds the
 * lock-code preference by a key that decode builds at run time and gives it a translated title and
 * summary. decode runs a 16-round block transform over pairs of ints, using subkeys derived from
 * keySchedule. Its helper methods are found by reflection and cached in ReflectionRegistry.methods
 * under fixed ids, and a lookup happens only when that slot is null. Lock-code preferences open
 * their own dialog fragment instead of going through the default dialog path.
 */
package com.prirero.android.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.lock.event.edit.EditLockCodePreference
import shared.CipherState
import app.Injection as Dependencies
import o.ReflectionCache as ReflectionRegistry
import common.TrHelper as TranslationHelper
import java.lang.reflect.Method

class SettingsFragment : PreferenceFragmentCompat() {
    companion object {
        const val TAG = "SettingsFragment"

        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 87
        /**
         * Set by initKeySchedule from the companion's init block, so it is filled before decode
         * reads it.
         */
        private var keySchedule: IntArray? = null

        init {
            initKeySchedule()
        }

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decodes an obfuscated string of the given length from the encrypted blocks into out[0].
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            // Holds the index into data and the left and right halves of the current block, and is
            // also passed to the reflected helpers.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var schedule = keySchedule
            // Each schedule entry is mapped through a reflected static int-to-int method, but this
            // first pass is only used for its size.
            if (schedule != null) {
                val transformed = IntArray(schedule.size)
                for (i in schedule.indices) {
                    val value = try {
                        // The Method is resolved and stored only when its cache slot is empty, so
                        // later calls reuse it.
                        var method = ReflectionRegistry.methods[-1734663134]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionRegistry.loadClass(
                                26 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (415 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                MotionEvent.axisFromString("") + 761
                            ) as Class<*>
                            val seed = (NAME_SEED and 0xd).toByte()
                            val offset: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methods[-1734663134] = method
                        }
                        (method as Method).invoke(null, schedule[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error; the wrapper itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                schedule = transformed
            }
            // The subkey count equals keySchedule's length, and the rounds read indices 0 to 17,
            // so it must hold at least 18 entries.
            val size = schedule!!.size
            val subkeys = IntArray(size)
            var source = keySchedule
            // A second pass maps keySchedule through the same cached method, and these values
            // become the subkeys.
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    val value = try {
                        var method = ReflectionRegistry.methods[-1734663134]
                        if (method == null) {
                            val cls = ReflectionRegistry.loadClass(
                                Color.rgb(0, 0, 0) + 16777242,
                                (413 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                759 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val seed = (NAME_SEED and 0xd).toByte()
                            val offset: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methods[-1734663134] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                source = transformed
            }
            System.arraycopy(source, 0, subkeys, 0, size)
            state.index = 0
            // Data is read two ints per block, so its size must be even; each int gives its high
            // 16 bits and its low 16 bits as two chars.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rebuilds two 32-bit halves from the four chars; for example, ints 0x00410042 and
                // 0x00430044 give left = 0x00410042 and right = 0x00430044.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Subkeys are reversed before the rounds and reversed back after the block, so
                // every block starts from the same order.
                CipherState.reverseSubkeys(subkeys)
                // Each round XORs left with the next subkey and passes it through roundFunction
                // and a reflected four-argument helper. Right then moves into left, and the
                // helper's result becomes the new right.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionRegistry.methods[-1983534203]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = ReflectionRegistry.loadClass(
                                4 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                1216 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val seed = (NAME_SEED and 0xb).toByte()
                            val offset = (seed - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toShort(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionRegistry.methods[-1983534203] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs in subkeys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseSubkeys(subkeys)
                // Output starts at twice the block's int index, so two ints yield four chars;
                // chars is sized data.size * 2 to fit this.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The loop never advances state.index itself, so progress depends on this
                // reflected call, which receives state.
                try {
                    var method = ReflectionRegistry.methods[939511295]
                    if (method == null) {
                        val cls = ReflectionRegistry.loadClass(
                            4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1313 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), (offset + 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methods[939511295] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, dropping the rest of the final block, so length
            // must not exceed data.size * 2.
            out[0] = String(chars, 0, length)
        }

        // Builds an obfuscated method name from nameBytes into out[0].
        private fun decodeName(seed: Byte, offset: Int, count: Short, out: Array<Any?>) {
            // Builds count * 4 + 1 bytes as a running sum: the first byte is 103 - seed, and each
            // later byte adds the next nameBytes entry, starting at offset + 5.
            val last = count * 4
            var value = 103 - seed
            var position = offset + 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = position + last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // This is the String(bytes, hibyte) constructor with hibyte 0, so each byte
                    // becomes a char from its unsigned value between 0 and 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += source[position]
            }
        }
    }

    /**
     * Read once when the fragment is constructed; a null manifest means the lock-code preference
     * is never set up.
     */
    private val eventManifest = Dependencies.eventSession().currentEvent.manifest
    internal val trHelper = Dependencies.provideTrHelper()
    private var editLockCodePreference: EditLockCodePreference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The XML must be inflated before the lock preference is looked up, or findPreference
        // returns null and the !! throws.
        addPreferencesFromResource(R.xml.preferences)
        this.loadEditLockCodePreferenceIfNecessary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning on the options menu makes onCreateOptionsMenu run, and that callback applies the
        // title again.
        setHasOptionsMenu(true)
        setActionBarTitle(trHelper)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // The lock-code preference's own dialog fragment is shown with this fragment as its
        // target. It is skipped while already added, so repeated taps don't stack copies.
        if (preference is EditLockCodePreference) {
            val dialog = preference.dialog
            if (!dialog.isAdded) {
                dialog.setTargetFragment(this, 0)
                dialog.show(parentFragmentManager, "event_lock_settings")
            }
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setActionBarTitle(trHelper)
    }

    private fun setActionBarTitle(trHelper: TranslationHelper) {
        (activity as PrireRoActivity).supportActionBar?.setTitle(trHelper.translate("section_title.app_settings"))
    }

    private fun loadEditLockCodePreferenceIfNecessary() {
        // Without an event-lock entry in the manifest, editLockCodePreference stays null and the
        // preference keeps its XML title and summary.
        if (eventManifest?.get("event-lock") != null) {
            val key = arrayOfNulls<Any>(1)
            // decode writes the preference key into key[0], and the key is interned before the
            // lookup.
            decode(14 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf(), key)
            editLockCodePreference =
                    findPreference<EditLockCodePreference>((key[0] as String).intern())!!.apply {
                        setTitle(trHelper.translate("event_lock.settings.title"))
                        setSummary(trHelper.translate("event_lock.settings.subtitle") as CharSequence)
                    }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! needs the view to exist when this runs; it paints the list's root view white.
        view!!.setBackgroundColor(Color.WHITE)
    }
}
