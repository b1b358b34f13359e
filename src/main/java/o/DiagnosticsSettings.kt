/*
 * Keeps diagnostics toggles and a service URL override in the default SharedPreferences and
 * publishes them to the UI as a list of DiagnosticsPage rows through a StateFlow. The UI sends
 * changes through setSetting, which writes Boolean or String values under keys produced by
 * decodeString. Only when a write happened does setSetting call refresh, which rebuilds every page
 * from the stored preferences. The URL choice is also passed to DsUrlOverride.update. pages stays
 * empty until refresh runs at least once, so callers must call it before showing the screen.
 */
package o

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import common.MainApplication as AppHost
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stores the diagnostic settings and builds the pages that show them.
 */
class DiagnosticsSettings private constructor(
    private val context: AppHost = AppHost.getInstance(),
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
) : DiagnosticsRepository {

    /**
     * Public no-argument entry point; the private primary constructor then takes its preferences
     * default from that application instance's default SharedPreferences.
     */
    constructor() : this(AppHost.getInstance())

    /**
     * Backing state for pages; it holds the empty list until the first refresh and is replaced as
     * a whole on each refresh rather than changed in place.
     */
    private val mutablePages = MutableStateFlow<List<DiagnosticsPage>>(emptyList())
    /**
     * Read-only view exposed through DiagnosticsRepository, so only this class can emit new pages.
     */
    override val pages = mutablePages.asStateFlow()

    /**
     * Returns true only when a value was written to preferences. Display-only keys, action keys
     * and values of the wrong type return false, and in those cases the pages are not rebuilt.
     */
    override fun setSetting(key: DiagnosticsKey, value: Any): Boolean {
        return when (key) {
            DiagnosticsKey.CreateDeviceStatusDoc -> {
                // no op, this key is only used for displaying UI
                false
            }

            // A non-Boolean value makes saveValue return false, but the block below still runs
            // because the check is value != true. So false, or any non-Boolean value, clears the
            // stored URL and resets DsUrlOverride to an empty string; the result reported is only
            // that of the first save.
            DiagnosticsKey.OverrideDsUrlEnabled -> {
                val res = saveValue(decodeString(charArrayOf(), -1597453144, charArrayOf(), charArrayOf(), 0.toChar()), value)
                if (value != true) {
                    DsUrlOverride.update("")
                    // Uses the same key as the DsUrl branch, so turning the override off also
                    // wipes the selected URL and the next enable starts with an empty selection.
                    saveString(decodeString(charArrayOf(), -977908564, charArrayOf(), charArrayOf(), 27101.toChar()), "")
                }
                res
            }

            DiagnosticsKey.DsUrl -> {
                // saveString runs first and returns false for a non-String; the cast on the next
                // line then throws ClassCastException, so callers must pass a String for this key.
                val res = saveString(decodeString(charArrayOf(), -977908564, charArrayOf(), charArrayOf(), 27101.toChar()), value)
                DsUrlOverride.update(value as String)
                res
            }

            DiagnosticsKey.AppVersion -> {
                // no op, this key is only used for displaying UI
                false
            }

            DiagnosticsKey.AppBranch -> {
                // no op, this key is only used for displaying UI
                false
            }

            DiagnosticsKey.AppCommit -> {
                // no op, this key is only used for displaying UI
                false
            }

            DiagnosticsKey.AppId -> {
                // no op, this key is only used for displaying UI
                false
            }

            DiagnosticsKey.AppBranding -> {
                // no op, this key is only used for displaying UI
                false
            }

            // Plain Boolean toggles: each is stored under its own key and read back in refresh
            // with a default of false.
            DiagnosticsKey.ShowScan -> {
                saveValue(decodeString(charArrayOf(), 0, charArrayOf(), charArrayOf(), 51585.toChar()), value)
            }

            DiagnosticsKey.AdminMode -> {
                saveValue(decodeString(charArrayOf(), -1242352735, charArrayOf(), charArrayOf(), 0.toChar()), value)
            }

            DiagnosticsKey.AppSettings -> {
                // no op, this key has no value
                false
            }

            DiagnosticsKey.AppBuildDate -> {
                // no op, this key is only used for displaying UI
                false
            }

            DiagnosticsKey.AppLogs -> {
                saveValue(decodeString(charArrayOf(), 652562225, charArrayOf(), charArrayOf(), 0.toChar()), value)
            }

            DiagnosticsKey.ReloadNotifications -> {
                // no op, this key has no value
                false
            }

            DiagnosticsKey.DisableAppLock -> {
                saveValue(decodeString(charArrayOf(), 0, charArrayOf(), charArrayOf(), 13234.toChar()), value)
            }

            DiagnosticsKey.EnableDebugging -> {
                saveValue(decodeString(charArrayOf(), 1405935462, charArrayOf(), charArrayOf(), 48389.toChar()), value)
            }
        }.also { updated ->
            if (updated) {
                // Rebuilding here keeps the checkbox and dropdown state in pages in step with the
                // write; for example, enabling OverrideDsUrlEnabled adds the DS Url dropdown row
                // on this refresh.
                refresh()
            }
        }
    }

    /**
     * Stores only Boolean values; anything else, including null, leaves preferences untouched and
     * returns false. The core-ktx edit block applies asynchronously, but SharedPreferences updates
     * its in-memory map at once, so the refresh that follows reads the new value.
     */
    private fun saveValue(key: String, value: Any?): Boolean {
        return when (value) {
            is Boolean -> {
                preferences.edit {
                    putBoolean(key, value)
                }

                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * String counterpart of saveValue with the same contract: null or any non-String returns false
     * without touching preferences.
     */
    private fun saveString(key: String, value: Any?): Boolean {
        return when (value) {
            is String -> {
                preferences.edit {
                    putString(key, value)
                }

                true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Reads every stored flag and rebuilds all seven pages from scratch. Assigning a new list to
     * the MutableStateFlow emits it to collectors unless it equals the current value.
     */
    override fun refresh() {
        mutablePages.value = listOf(
            DiagnosticsPage(
                title = "Service Actions",
                items = listOf(
                    DiagnosticRow.ClickableRow(key = DiagnosticsKey.CreateDeviceStatusDoc, "Create Device Status Doc"),
                ),
            ),
            DiagnosticsPage(
                title = "",
                items = buildList {
                    // Read once and used twice: for the checkbox state and to decide whether the
                    // URL dropdown is added.
                    val overrideDsUrlEnabled = preferences.getBoolean(
                        decodeString(charArrayOf(), -1597453144, charArrayOf(), charArrayOf(), 0.toChar()),
                        false,
                    )
                    add(
                        DiagnosticRow.CheckableRow(
                            key = DiagnosticsKey.OverrideDsUrlEnabled,
                            value = "Override enabled",
                            isChecked = overrideDsUrlEnabled,
                        ),
                    )
                    // The dropdown exists only while the override is on; a null stored string
                    // falls back to an empty selection.
                    if (overrideDsUrlEnabled) {
                        add(
                            DiagnosticRow.DropdownRow(
                                key = DiagnosticsKey.DsUrl,
                                title = "DS Url:",
                                selectedValue = preferences.getString(
                                    decodeString(charArrayOf(), -977908564, charArrayOf(), charArrayOf(), 27101.toChar()),
                                    "",
                                ) ?: "",
                                possibleValues = listOf(
                                    decodeString(charArrayOf(), 0, charArrayOf(), charArrayOf(), 39224.toChar()),
                                    "https://api.stage.example/api/v1/",
                                    "https://api.dev.example/api/v1/",
                                    "https://api.prod.example/api/v1/",
                                ),
                            ),
                        )
                    }
                },
            ),
            DiagnosticsPage(
                title = "Application",
                items = listOf(
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppVersion, title = "App Version:", value = "2.28.1+1"),
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppBranch, title = "App Branch:", value = AppHost.getBranch()),
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppCommit, title = "App Commit:", value = AppHost.buildCommit()),
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppBranding, title = "App Branding:", value = context.branding),
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppBuildDate, title = "Build date:", value = AppHost.getBuildDate()),
                    DiagnosticRow.DataRow(key = DiagnosticsKey.AppId, title = "App id:", value = context.packageName),
                    DiagnosticRow.CheckableRow(
                        key = DiagnosticsKey.ShowScan,
                        value = "Show Scan Button",
                        isChecked = preferences.getBoolean(
                            decodeString(charArrayOf(), 0, charArrayOf(), charArrayOf(), 51585.toChar()),
                            false,
                        ),
                    ),
                    DiagnosticRow.CheckableRow(
                        key = DiagnosticsKey.AdminMode,
                        value = "Admin Mode",
                        isChecked = preferences.getBoolean(
                            decodeString(charArrayOf(), -1242352735, charArrayOf(), charArrayOf(), 0.toChar()),
                            false,
                        ),
                    ),
                    DiagnosticRow.ClickableRow(key = DiagnosticsKey.AppSettings, value = "Open app settings"),
                ),
            ),
            DiagnosticsPage(
                title = "Local Notifications",
                items = listOf(
                    DiagnosticRow.ClickableRow(key = DiagnosticsKey.ReloadNotifications, value = "Reload Local Notifications"),
                ),
            ),
            DiagnosticsPage(
                title = "Logs output",
                items = listOf(
                    DiagnosticRow.CheckableRow(
                        key = DiagnosticsKey.AppLogs,
                        value = "App logs",
                        isChecked = preferences.getBoolean(
                            decodeString(charArrayOf(), 652562225, charArrayOf(), charArrayOf(), 0.toChar()),
                            false,
                        ),
                    ),
                ),
            ),
            DiagnosticsPage(
                title = "App lock",
                items = listOf(
                    DiagnosticRow.CheckableRow(
                        key = DiagnosticsKey.DisableAppLock,
                        value = "Disable",
                        isChecked = preferences.getBoolean(
                            decodeString(charArrayOf(), 0, charArrayOf(), charArrayOf(), 13234.toChar()),
                            false,
                        ),
                    ),
                ),
            ),
            DiagnosticsPage(
                title = "Enable debugging",
                items = listOf(
                    DiagnosticRow.CheckableRow(
                        key = DiagnosticsKey.EnableDebugging,
                        value = "Enable debugging {JS, AS etc.}",
                        isChecked = preferences.getBoolean(
                            decodeString(charArrayOf(), 1405935462, charArrayOf(), charArrayOf(), 48389.toChar()),
                            false,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * Holds the constant inputs and helpers that turn the char-array arguments seen above into
     * preference keys and reflective method names.
     */
    companion object {
        private val NAME_TABLE: ByteArray = ByteArray(0)
        /**
         * KEY_LONG, KEY_INT and KEY_CHAR are each XORed with KEY_MIX and then with every output
         * character in decodeString; none of them is read anywhere else.
         */
        private const val KEY_LONG = 8747327347119024345L
        private const val KEY_INT = 2065098969
        private const val KEY_CHAR = '\u3024'
        private const val KEY_MIX = 0x7964bfe07b16e8d9L

        /** Decodes one of the obfuscated string constants of this class. */
        private fun decodeString(data: CharArray, offset: Int, seed: CharArray, key: CharArray, mask: Char): String {
            // state carries the running index and the current value between the reflective helper
            // calls, which receive it as their first argument.
            val state = DecodeState()
            // Works on copies, so the caller's seed and key arrays keep their contents across
            // calls that pass the same literals.
            val keyChars = key.copyOf()
            val seedChars = seed.copyOf()
            // Before the loop, only the first key char is mixed with mask and only the third seed
            // char is shifted by offset.
            keyChars[0] = (keyChars[0].code xor mask.code).toChar()
            seedChars[2] = seedChars[2] + offset
            val result = CharArray(data.size)
            state.index = 0
            // Produces one output char per input char; with data of length n, the loop runs n
            // times and result has length n.
            while (state.index < data.size) {
                try {
                    // Each reflective method is looked up once, stored in ReflectionCache.methods
                    // under a fixed id and reused on later iterations and later calls.
                    var firstMethod = ReflectionCache.methods.get(213154479)
                    if (firstMethod == null) {
                        firstMethod = (ReflectionCache.loadClass(32, 0.toChar(), 50) as Class<*>)
                            .getMethod("", Any::class.java)
                        ReflectionCache.methods.put(213154479, firstMethod)
                    }
                    // first picks which seed char feeds the step and mix calls below; second picks
                    // which key and seed slots are overwritten in this iteration.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = ReflectionCache.methods.get(1756921622)
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass(23, 49924.toChar(), 442) as Class<*>)
                            .getMethod(decodeName(-1, 0, 0), Any::class.java)
                        ReflectionCache.methods.put(1756921622, secondMethod)
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // Key chars are chosen in a cycle by index modulo 4; for index 5 this reads
                    // keyChars[1].
                    val keyProduct = keyChars[state.index % 4].code * 32718
                    val seedChar = seedChars[first]
                    var stepMethod = ReflectionCache.methods.get(-241653513)
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass(20, 58154.toChar(), 1029) as Class<*>)
                            .getMethod(
                                decodeName(-1, 0, 3),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                        ReflectionCache.methods.put(-241653513, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, seedChar.code)

                    val mixProduct = keyChars[second].code * 32718
                    val mixChar = seedChars[first]
                    var mixMethod = ReflectionCache.methods.get(824004930)
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(9, 0.toChar(), 211) as Class<*>)
                            .getMethod(decodeName(-1, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(824004930, mixMethod)
                    }
                    // Feedback step: the mixed value replaces one seed char, so later iterations
                    // depend on earlier ones and the chars must be produced in order.
                    seedChars[second] = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char

                    // The value left in state by the step call becomes the key char used for this
                    // output char.
                    keyChars[second] = state.current
                    // The output char is that key char XOR the data char, further XORed with the
                    // constant terms. The Long, Int and Char conversions keep only the low 16 bits
                    // in the end.
                    result[state.index] = (
                        (keyChars[second].code xor data[state.index].code).toLong()
                            xor (KEY_LONG xor KEY_MIX)
                            xor (KEY_INT.toLong() xor KEY_MIX).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MIX).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // reflective calls wrap their failures; rethrow the original one
                    throw e.cause ?: e
                }
            }
            // Interning makes repeated calls that yield the same key share one String instance.
            return String(result).intern()
        }

        /** Builds a reflective method name from the name table. */
        private fun decodeName(start: Short, length: Byte, initial: Byte): String {
            // Output length is length * 4 + 1 bytes; for length 1 that is 5 bytes.
            val last = length * 4
            // Each byte is a running sum: the first is initial + 112, and each later one adds the
            // next table entry, wrapping to a byte when stored.
            var value = initial + 112
            // Table reads begin at start + 5; with length 1, the loop reads entries start + 5
            // through start + 8 before returning.
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                position++
                bytes[i] = value.toByte()
                // Returns before any table read for the final byte, so exactly length * 4 entries
                // are read.
                if (i == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has one char per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += NAME_TABLE[position]
            }
        }
    }
}
