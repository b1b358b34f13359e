/*
 * Reads a nested configuration map for a capture screen and turns it into the tabs to show,
 * titles, endpoints and metadata parameters. tabs(), the flat accessors and metadataParams() all
 * read the same constructor map, and a null map makes each of them fall back to an empty result.
 * saveSelections() and loadSelections() keep a user's metadata choices in a preferences store,
 * keyed to the list of parameter keys they were saved for. The companion object decodes one lookup
 * key at runtime through reflected helper methods, which are cached in ReflectionCache.methods
 * under numeric ids.
 */
package app

import android.content.SharedPreferences
import app.EventRepository as EventSource
import app.Injection.getEncryptedPreferences
import app.Injection.provideEventRepository as provideEventSource
import app.Injection.provideTrHelper as provideTextResolver
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.attendancescanner.metadata.MetadataManager
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.universalcapture.MetadataParamField
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import java.lang.reflect.Method
import o.ReflectionCache
import kotlin.Pair
import kotlin.collections.emptyList

/**
 * The configuration map is read but never modified here. The event source, metadata manager and
 * preferences default to values from Injection, so only the map has to be passed.
 */
class OcrFieldsConfig(
    private val data: Map<String, Any?>?,
    @JvmField var eventSource: EventSource = provideEventSource(),
    private val metadataManager: MetadataManager = MetadataManager(provideTextResolver()),
    private val preferences: SharedPreferences = getEncryptedPreferences("OcrFieldsPreferences")
) {
    /**
     * Tab order is QR scanner, OCR scanner, then manual entry. When a header title is present,
     * only the manual entry tab can appear.
     */
    fun tabs(): List<UniversalCaptureTab> {
        return data?.let { config ->
            val tabs = mutableListOf<UniversalCaptureTab?>()

            // Computed once because both branches below use it. A tab counts as enabled only if
            // its section is a map whose "enabled" value is exactly true; a missing section or a
            // non-Boolean value disables it.
            val manualInputEnabled = (config[KEY_MANUAL_INPUT] as? Map<*, *>)?.get("enabled") as? Boolean
            val manualInput = if (manualInputEnabled == true) UniversalCaptureTab.ManualEntry else null

            // No header title, so we can show all three options
            if (!hasHeaderTitle()) {
                val qrScanner = (config[KEY_QR_SCANNER] as? Map<*, *>)?.get("enabled") as? Boolean
                tabs.add(if (qrScanner == true) UniversalCaptureTab.QrScanner else null)

                val ocrEnabled = (config[KEY_OCR_SCANNER] as? Map<*, *>)?.get("enabled") as? Boolean
                tabs.add(if (ocrEnabled == true) UniversalCaptureTab.OCRScanner else null)

                // Manual Input
                tabs.add(manualInput)
            } else {
                tabs.add(manualInput)
            }

            // Disabled tabs were added as nulls and are dropped here. For example, with QR
            // enabled, OCR missing and manual input enabled, the result is [QrScanner,
            // ManualEntry].
            return tabs.filterNotNull()
        } ?: emptyList()
    }

    /**
     * A missing value, a non-String value or an empty string all count as no title.
     */
    fun hasHeaderTitle(): Boolean {
        return !(header()[""] as? String).isNullOrEmpty()
    }

    // Flattening the structure and provide accessor methods

    fun isNotEditable(): Boolean {
        // Only an explicit false counts, so a missing flag or a missing manual input section
        // leaves the field editable.
        return (data?.get(KEY_MANUAL_INPUT) as? Map<*, *>)?.get(KEY_EDITABLE) as? Boolean == false
    }

    /**
     * The cast to Map<String, Any?> is unchecked, so only the outer type is verified. A missing or
     * non-map header yields an empty map.
     */
    fun header(): Map<String, Any?> {
        return data?.get(KEY_HEADER) as? Map<String, Any?> ?: mapOf()
    }

    fun actionTitle(): String {
        // A missing or non-String title reaches the resolver as an empty string instead of
        // throwing.
        return provideTextResolver().translateStatic(data?.get(KEY_ACTION_TITLE) as? String ?: "")
    }

    fun title(): String {
        return provideTextResolver().translateStatic(data?.get(KEY_TITLE) as? String ?: "")
    }

    fun dataMap(): Map<String, Any?> {
        return data?.get(KEY_DATA) as? Map<String, Any?> ?: mapOf()
    }

    /**
     * The key selects a top-level section, for example the OCR or QR section. Its "endpoint"
     * string is returned, or an empty string if the section or the value is absent.
     */
    fun endpoint(key: String): String {
        return (data?.get(key) as? Map<*, *>)?.get("endpoint") as? String ?: ""
    }

    /**
     * Writes the selection and the key list as two separate JSON entries, so that loadSelections
     * can later tell whether the stored selection still matches the current parameter set.
     */
    fun saveSelections(metadata: List<Pair<MetadataParam, String>>, keys: List<MetadataParam>?) {
        // A pair whose parameter is null becomes an empty string, so positions stay aligned with
        // the metadata list.
        val metaSelections = metadata.map { it.first?.key ?: "" }
        val selectionJson: String = EventSource.mapper.writeValueAsString(metaSelections)
        preferences.edit().putString("OcrFieldsSelection", selectionJson).apply()

        // With null keys, the previously stored key list is kept unchanged, and only the selection
        // is overwritten.
        if (keys != null) {
            val metaKeys = keys.map { it.key }
            val keysJson: String = EventSource.mapper.writeValueAsString(metaKeys)
            preferences.edit().putString("OcrFieldsSettings", keysJson).apply()
        }
    }

    /**
     * Returns the saved selection only when the stored key list equals the given keys element by
     * element and in the same order. If no key list was ever saved, the null from loadSettings
     * never equals a non-null list, so that case is treated as a mismatch.
     */
    fun loadSelections(keys: List<String>): List<String>? {
        return if (loadSettings() == keys) {
            preferences.getString("OcrFieldsSelection", null)?.let { result ->
                EventSource.mapper.readValue<List<String>>(result, object : TypeReference<List<String>>() {})
            }
        } else {
            // Clearing on a mismatch means a selection made for an older key list is not returned
            // later, even if that same key list is stored again.
            preferences.edit().remove("OcrFieldsSelection").apply()
            null
        }
    }

    /**
     * Returns null when nothing was saved. Malformed JSON makes the mapper throw rather than
     * return null.
     */
    private fun loadSettings(): List<String>? {
        return preferences.getString("OcrFieldsSettings", null)?.let { result ->
            EventSource.mapper.readValue<List<String>>(result, object : TypeReference<List<String>>() {})
        }
    }

    /**
     * Builds the metadata parameters for the OCR or manual input tab. It combines the tab's
     * configured keys and required flags, the current event's metadata and the tab's metadata
     * document through MetadataManager.
     */
    fun metadataParams(metadataParamField: MetadataParamField): List<MetadataParam> {
        if (data == null) {
            return emptyList()
        }

        // The when is exhaustive over both MetadataParamField values, so each field maps to
        // exactly one section key.
        val tabName = when (metadataParamField) {
            MetadataParamField.OCR -> KEY_OCR_SCANNER
            MetadataParamField.ManualInput -> KEY_MANUAL_INPUT
        }

        // Extract the key and the required flag of each metadata param configured for the tab
        val metadataParams: List<Pair<String, Boolean>> = data?.get(tabName)
            ?.let { it as? Map<*, *> }
            ?.get(run {
                // The key that holds the parameter list inside the tab section is not a plain
                // constant; decodeString builds it into a one-slot array, and the result is
                // interned.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    charArrayOf(),
                    (TextUtils.indexOf("", "", 0) + 22).toByte(),
                    decoded
                )
                (decoded[0] as String).intern()
            })
            ?.let { keys ->
                (keys as? List<*>)?.map { metadataParam: Any? ->
                    val param = metadataParam as Map<*, *>
                    (param["key"] as? String ?: "") to (param["required"] as? Boolean ?: false)
                }
            } ?: listOf()

        // Extract the metadata document of the same tab
        val metadataKey = when (metadataParamField) {
            // This chooses the same section as tabName did, so the parameter list and the metadata
            // document always come from one tab.
            MetadataParamField.OCR -> KEY_OCR_SCANNER
            MetadataParamField.ManualInput -> KEY_MANUAL_INPUT
        }
        // A missing section or document gives an empty string, which is passed on unchanged.
        val metadataDocument: String = data?.get(metadataKey)
            ?.let { it as? Map<*, *> }
            ?.get(KEY_METADATA_DOCUMENT)?.let { it as? String } ?: ""

        // Metadata of the current event
        val metadata = eventSource.event.metadata

        // Parameters whose keyName is blank are dropped, which includes entries configured without
        // a key.
        return metadataManager.buildMetaDataLabelForProspect(
            metadataParams,
            metadata,
            metadataDocument
        ).filter { it.keyName.isNotBlank() }
    }

    companion object {
        private const val KEY_ACTION_TITLE = "action_title"
        private const val KEY_TITLE = "title"
        private const val KEY_HEADER = "header"
        private const val KEY_MANUAL_INPUT = "manual_input"
        private const val KEY_QR_SCANNER = "qr_scanner"
        private const val KEY_OCR_SCANNER = "ocr_scanner"
        private const val KEY_EDITABLE = "editable"
        private const val KEY_DATA = "data"
        private const val KEY_METADATA_DOCUMENT = "metadata_document"

        /**
         * These four values feed the two decoders below. NAME_BYTES is read only by decodeName,
         * and cipherTable and cipherKey only by decodeString.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 150
        private val cipherKey = '\uf1f9'
        private val cipherTable = charArrayOf()

        // Decodes an encoded string constant with a digraph substitution over the cipher table
        private fun decodeString(length: Int, encoded: CharArray, key: Byte, out: Array<Any?>) {
            // Writes the decoded string of the given length into out[0]. First it transforms every
            // table character through a reflected static Int-to-Char method and derives the table
            // width from cipherKey. It then decodes encoded in pairs, and finally XORs every
            // character with a fixed mask.
            val state = CipherState()
            var table = cipherTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = try {
                    // The reflected method is looked up once and cached under this id; the width
                    // step below reuses the same id, so whichever step runs first fills the cache.
                    var method = ReflectionCache.methods.get(-1851772491)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            3 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (55606 - Color.alpha(0)).toChar(),
                            View.combineMeasuredStates(0, 0) + 1220
                        ) as Class<*>
                        val nameStart: Byte = 3
                        val nameOffset = (nameStart - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameOffset.toInt(), nameOffset, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1851772491, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in an InvocationTargetException, so
                    // the cause is rethrown when there is one, and the target's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }
            }
            table = decodedTable

            // The width is the row length of the table grid, and every position below is computed
            // as row * width + column.
            val width = try {
                var method = ReflectionCache.methods.get(-1851772491)
                if (method == null) {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionCache.loadClass(
                        java.lang.Long.signum(groupPosition) + 4,
                        (55605 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1221
                    ) as Class<*>
                    val nameStart: Byte = 3
                    val nameOffset = (nameStart - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart.toInt(), nameOffset.toInt(), nameOffset, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1851772491, method)
                }
                ((method as Method).invoke(null, cipherKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairLength: Int
            // For an odd length, the final unpaired character is decoded alone by subtracting the
            // key. For example, with length 5, pairs cover indices 0 to 3 and index 4 is shifted.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = encoded[pairLength] - key.toInt()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Two equal characters in a pair are not looked up in the table; each is only
                    // shifted by the key.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = state.firstChar - key.toInt()
                        decoded[state.index + 1] = state.secondChar - key.toInt()
                    } else {
                        // The reflected call receives the shared CipherState and the width. The
                        // row and column fields of state tested below are not assigned in this
                        // method before this point.
                        val column = try {
                            var method = ReflectionCache.methods.get(2122225388)
                            if (method == null) {
                                val typeId = 4 - Color.argb(0, 0, 0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    typeId,
                                    (java.lang.Long.signum(uptimeMillis) - 1).toChar(),
                                    java.lang.Long.signum(childPosition) + 1302
                                ) as Class<*>
                                val nameStart = (NAME_SEED and 0xb).toByte()
                                val nameOffset = (nameStart - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart.toInt(), nameOffset.toInt(), nameOffset, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(2122225388, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When both characters share a column, the first position comes from a
                        // second reflected call, and the second position is computed directly from
                        // the stored row and column.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                var method = ReflectionCache.methods.get(-1519350485)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        TextUtils.indexOf("", '0', 0, 0) + 10,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                        TextUtils.getOffsetAfter("", 0) + 211
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameOffset = nameStart
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameStart.toInt(), nameOffset.toInt(), nameOffset, name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(-1519350485, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // For the same row, each column moves one step left with wraparound;
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstPosition = state.firstRow * width + state.firstColumn
                            val secondPosition = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else {
                            // Otherwise the pair forms a rectangle, and each character takes the
                            // other's column in its own row. With width 5, rows 1 and 3 and
                            // columns 2 and 0 give positions 1*5+0 = 5 and 3*5+2 = 17.
                            val firstPosition = state.firstRow * width + state.secondColumn
                            val secondPosition = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table[firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The mask is applied to every character, including the unpaired last one and the
                // key-shifted equal pairs.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds a reflected method name from the name byte table
        private fun decodeName(start: Int, offset: Int, count: Byte, out: Array<Any?>) {
            // Builds a name byte by byte. The first byte is 73 - start, and each following byte is
            // the previous value minus the next NAME_BYTES entry, read from index 4 - offset * 4
            // onward. Every byte is then widened to a char with & 0xff.
            var value = 73 - start
            val doubled = count * 2
            val table = NAME_BYTES
            var position = 4 - offset * 4
            // The array holds 1 - 2 * count bytes, and the loop ends when index reaches -2 *
            // count, so count must be zero or negative. With count 0, one byte is stored and the
            // table is never read.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                val delta = table[position]
                position++
                value += -delta
            }
        }
    }
}
