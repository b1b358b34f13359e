/*
 * Drives a capture screen that has QR, OCR and manual-input tabs. It builds its first ScanState
 * from the map stored under "UNIVERSAL_CAPTURE_PARAMS" and reads that map through OcrFieldsConfig.
 * It publishes the state as state and changes it with update or with compare-and-set retry loops,
 * so a concurrent write is not lost. QR text, recognized OCR lines and manual fields go to an app
 * script, chosen through metadataHolder.endpoint, as its "data" param; the first callback adds a
 * placeholder item shortly after. The screen acts on items and navigation, then calls
 * onEventConsumed and onNavigationConsumed. The companion builds the action string that showError
 * broadcasts.
 */
package o

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.savedstate.SavedStateRegistryOwner
import app.Injection
import app.OcrFieldsConfig
import app.ScanResultAppScriptRunner
import common.DecodeCursor
import common.TrHelper
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.notification.inapp.InAppAction
import com.prirero.android.notification.inapp.data.InAppNotificationContent
import com.prirero.android.notification.inapp.data.InAppNotificationStyle
import com.prirero.android.universalcapture.MetadataParamField
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import shared.InAppNotificationPayloads
import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Method
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

/**
 * The three service dependencies default to Injection providers. Only savedStateHandle must be
 * given, and Factory passes only that.
 */
class UniversalCaptureViewModel(
    private val trHelper: TrHelper = Injection.provideTrHelper(),
    private val appScriptsExecutor: AppScriptsExecutor = Injection.appScriptsExecutor(),
    private val localBroadcastManager: LocalBroadcastManager = Injection.broadcastManager(),
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * defaultArgs seed the SavedStateHandle that create receives, so the capture params can arrive
     * through them.
     */
    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * The cast is unchecked because create returns a UniversalCaptureViewModel for whatever
         * modelClass is asked. A mismatch only fails where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        public override fun <T : ViewModel> create(name: String, modelClass: Class<T>, paths: SavedStateHandle): T {
            // name and modelClass are ignored.
            return UniversalCaptureViewModel(savedStateHandle = paths) as T
        }
    }

    /**
     * The latest QR script job started by markError. A newer call cancels it before launching its
     * own.
     */
    private var processingJob: Job? = null

    /**
     * Null until attach is called, and while it is null onScanFailed does not resume anything.
     */
    private var controller: CaptureController? = null

    /**
     * processImages tries these recognizers in order, and onCleared closes each one.
     */
    private val recognizers: List<TextRecognizer> = listOf(TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS))

    /**
     * Null when the key is absent. It is handed as it is to OcrFieldsConfig, which supplies every
     * title, tab, param list and endpoint below.
     */
    private val universalCaptureParams = savedStateHandle.get<Map<String, Any>>("UNIVERSAL_CAPTURE_PARAMS")

    /**
     * Runs the app script for all three capture kinds and reports back through the three callbacks
     * passed with each run.
     */
    private val scanErrors = ScanResultAppScriptRunner(appScriptsExecutor)
    private val metadataHolder = OcrFieldsConfig(universalCaptureParams)

    /**
     * The initial state is not loading, and both scanners start with the same first two flags,
     * stamped now. Manual input starts with the manual-input params, the header built by
     * buildCaptureInfo, the prefilled data map and the not-editable flag.
     */
    private val _state = MutableStateFlow(
        ScanState(
            false,
            metadataHolder.title(),
            metadataHolder.actionTitle(),
            metadataHolder.tabs(),
            QrScannerState(true, false, Timestamp.now()),
            OcrScannerState(true, false, Timestamp.now(), false),
            ManualInputState(
                metadataHolder.metadataParams(MetadataParamField.ManualInput),
                buildCaptureInfo(metadataHolder.header()),
                metadataHolder.dataMap(),
                metadataHolder.isNotEditable(),
            ),
        )
    )
    val state: StateFlow<ScanState> = _state.asStateFlow()

    /**
     * Returns null when there is no header title, or when the header has none of "fname", "lname"
     * and "capture_timestamp". For example, a header with only "lname" to "X" gives
     * CaptureInfo("", "X", "").
     */
    private fun buildCaptureInfo(params: Map<String, Any?>): CaptureInfo? {
        val hasPrefill = metadataHolder.hasHeaderTitle()
        if (!hasPrefill) {
            return null
        }

        val firstName = params["fname"] as? String?
        val lastName = params["lname"] as? String?
        val timestampSeconds = (params["capture_timestamp"] as? Int?)?.toLong()

        if (firstName.isNullOrBlank() && lastName.isNullOrBlank() && timestampSeconds == null) {
            return null
        }

        // The medium date-time style follows the device locale, so the text differs by language
        // and region.
        val formatter = DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault())
        var timeInfo: String? = null

        if (timestampSeconds != null) {
            // The seconds become a DateTime in the default time zone before they are formatted.
            val instant = DateTime(Instant.ofEpochSecond(timestampSeconds))
            timeInfo = formatter.print(instant)
        }

        // Missing names become empty strings. acquisitionTime is empty without a timestamp;
        // otherwise it is the translated label, a space and the formatted time.
        return CaptureInfo(
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            acquisitionTime = timeInfo?.let { "${trHelper.text("leads.universal_capture.acquisition_time")} $it" }.orEmpty(),
        )
    }

    /**
     * Replaces any earlier controller. Nothing in this class clears it.
     */
    fun attach(controller: CaptureController) {
        this.controller = controller
    }

    /** The document scanner could not be started: the failure is logged and the QR scanner runs on. */
    fun onScanFailed() {
        AppLog.warning("Document scanner failed to start")
        // With no controller attached, only the warning is logged.
        controller?.resume()
    }

    /**
     * Drops every item with this id. The loop retries when another writer changed the state
     * between the read and the compareAndSet; an unknown id leaves the list as it was.
     */
    fun onEventConsumed(id: String) {
        while (true) {
            val state = _state.value

            val newItems: List<ScanItem> = state.items.filter { item -> item.id != id }

            val newState = state.copy(items = newItems)
            if (_state.compareAndSet(state, newState)) break
        }
    }

    /**
     * Acts only when there is no error state or the current one is handled; otherwise the scan is
     * ignored. A null error stays null. A handled error becomes QrScannerState(false, true, now),
     * the reverse of the flags that awaitAndReset sets.
     */
    fun markError(testName: String) {
        var prev = _state.value

        if (prev.error == null || prev.error.handled) {
            while (true) {
                prev = _state.value
                val newError = prev.error?.let { QrScannerState(false, true, Timestamp.now()) }
                val newState = prev.copy(error = newError)
                if (_state.compareAndSet(prev, newState)) break
            }

            // Cancelling first means at most one QR script run from markError is pending at a
            // time.
            processingJob?.cancel()
            processingJob = launchErrorJob(testName)
        }
    }

    /**
     * Sends the scanned text as "data" to the script configured for "qr_scanner". The first
     * callback adds a placeholder, the second does nothing, and the third waits and resets the QR
     * state.
     */
    private fun launchErrorJob(filter: String) = viewModelScope.launch {
        val scriptName = metadataHolder.endpoint("qr_scanner")
        val param = AppScriptInfo(scriptName)

        val params = mutableMapOf<String, Any>()
        // Params that the AppScriptInfo already holds are kept, and only "data" is overwritten.
        param.params?.let { params.putAll(it) }
        params["data"] = filter
        param.params = params

        scanErrors.runScanAppScript(param, { _: ScanResult? ->
            startDelayedUpdate()
        }, { }, {
            awaitAndReset()
        })
    }

    // Re-enables the QR scanner three seconds after a scan.
    private suspend fun awaitAndReset() {
        // The state used by update below is the one current after the wait, and a null error stays
        // null.
        delay(3.seconds)
        _state.update { state ->
            state.copy(error = state.error?.let { QrScannerState(true, false, Timestamp.now()) })
        }
    }

    // Adds a placeholder item shortly after a capture.
    private fun CoroutineScope.startDelayedUpdate() {
        // Launched in the receiving scope, so the addition is a child of that scope's job and is
        // cancelled with it.
        launch {
            delay(100L)
            _state.update { state ->
                val updatedItems = state.items.toMutableList().apply { add(ScanItem.Placeholder()) }
                state.copy(items = updatedItems)
            }
        }
    }

    /**
     * Sets isCleared on the OCR scanner state with a retry loop. A null ocrScanner stays null.
     */
    fun clear() {
        while (true) {
            val current = _state.value
            val scannerState = current.ocrScanner?.copy(isCleared = true)
            val newState = current.copy(ocrScanner = scannerState)
            if (_state.compareAndSet(current, newState)) break
        }
    }

    /**
     * Clearing the navigation means the screen acts on each navigation once.
     */
    fun onNavigationConsumed() {
        _state.update { it.copy(navigation = null) }
    }

    override fun onCleared() {
        // The recognizers are closed here because the view model owns them and nothing else closes
        // them.
        recognizers.forEach { it.close() }
        super.onCleared()
    }

    fun addPlaceholder(params: List<Pair<MetadataParam?, String>>, key: MetadataParamField) {
        _state.update { it.copy(isLoading = true) }
        val isOcr = key == MetadataParamField.OCR
        val scriptName = metadataHolder.endpoint(if (isOcr) "ocr_scanner" else "manual_input")
        val info = AppScriptInfo(scriptName)
        val scriptParams = hashMapOf<String, Any>()
        scriptParams["data"] = params
            .filter { (param, value) -> param != null && !param.key.isNullOrBlank() && value.isNotBlank() }
            .associate { (param, value) -> (param?.key ?: "") to value.trim() }
        // OCR runs send an empty capture_type, and every other key sends "manual".
        scriptParams["capture_type"] = if (isOcr) "" else "manual"
        if (metadataHolder.hasHeaderTitle()) {
            val prefillValue = metadataHolder.header()[""] as? String
            if (prefillValue != null) {
                scriptParams[""] = prefillValue
            }
        }
        info.params = scriptParams
        viewModelScope.launch {
            try {
                // On success a placeholder is added, and the second callback shows the in-app
                // error notification.
                scanErrors.runScanAppScript(info, { _: ScanResult? ->
                    startDelayedUpdate()
                }, {
                    showError()
                }, { })
            } catch (e: Exception) {
                // A thrown exception is logged and the coroutine ends. The finally block still
                // runs.
                ErrorLogger.log(e)
                return@launch
            } finally {
                // isLoading is cleared after success, failure or an exception alike.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    // Pairs recognized lines with the metadata params, padding with empty values.
    private fun pairLines(lines: List<String>, params: List<MetadataParam>): List<Pair<MetadataParam?, String>> {
        // loadSelections maps each line index to a param key. The whole list or a single entry may
        // be missing.
        val keys = metadataHolder.loadSelections(params.map { it.key })
        // Line i pairs with the param whose key equals keys[i]; with no key or no match the param
        // is null. For example, lines A, B, C with keys [k1] give (p1, A), (null, B), (null, C).
        val pairs = lines.mapIndexed { index, line ->
            val key = keys?.getOrNull(index)
            key?.isBlank()
            Pair(params.firstOrNull { it.key == key }, line)
        }.toMutableList()
        // Pads with (null, "") so there are at least as many pairs as params. For example, 1 line
        // and 3 params give 3 pairs; extra lines are never dropped.
        if (pairs.size < params.size) {
            repeat(params.size - pairs.size) {
                pairs.add(null to "")
            }
        }
        return pairs
    }

    fun processImages(imageBitmap: List<InputImage>) {
        viewModelScope.launch {
            // Marks OCR as processing before the first await, so the screen can show progress.
            _state.update { it.copy(ocrScanner = it.ocrScanner?.copy(isProcessing = true)) }

            val allLines = mutableListOf<List<String>>()
            for (image in imageBitmap) {
                var blocks: List<String>? = null
                // The first recognizer that returns non-empty text wins. A failing recognizer is
                // logged and the next one is tried.
                for (recognizer in recognizers) {
                    val allText = try {
                        recognizer.process(image).await()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops when viewModelScope is
                        // cancelled.
                        if (e is CancellationException) throw e
                        ErrorLogger.log(e)
                        continue
                    }
                    // The lines of all blocks are flattened in ML Kit's block order. Empty text
                    // gives null, and the next recognizer is tried.
                    blocks = if (allText.text.isNotEmpty()) {
                        allText.textBlocks?.map { block ->
                            block.lines.mapNotNull { it.text }
                        }?.flatten()
                    } else {
                        null
                    }
                    if (blocks != null) break
                }
                // An image that no recognizer read adds nothing, so its lines are simply absent.
                if (blocks != null) {
                    allLines.add(blocks)
                }
            }

            val ocrParams = metadataHolder.metadataParams(MetadataParamField.OCR)
            // The lines of every image are joined in image order before pairing.
            val pairs = pairLines(allLines.flatten(), ocrParams)

            // One atomic write stops processing, sets the OCR result navigation and appends a
            // placeholder, so the screen never sees only part of the change.
            while (true) {
                val currentState = _state.value
                val newState = currentState.copy(
                    ocrScanner = currentState.ocrScanner?.copy(isProcessing = false),
                    navigation = ScanNavigation.OcrResult("leads.universal_capture.title", pairs, ocrParams),
                    items = currentState.items + ScanItem.Placeholder(),
                )
                if (_state.compareAndSet(currentState, newState)) break
            }
        }
    }

    /**
     * Broadcasts an in-app notification that carries the translated error message.
     */
    private fun showError() {
        val message = trHelper.text("leads.universal_capture.error")
        val bundle = InAppNotificationPayloads.createBundle(
            InAppNotificationContent(message, "", null),
            InAppNotificationStyle(null, "", "", "", "", ""),
            InAppAction(),
            5
        )
        val action = arrayOfNulls<Any>(1)
        // decode writes the broadcast action into action[0]; the call passes no chars or ints,
        // which suits the branch it takes.
        decode(null, byteArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 127, null, action)
        // intern returns the pooled String instance for the action.
        val intent = Intent((action[0] as String).intern())
        intent.putExtras(bundle)
        // A local broadcast reaches only receivers registered in this process.
        localBroadcastManager.sendBroadcast(intent)
    }

    companion object {
        /**
         * The entry of the app's encoded-code table for the capture screen's calls. The table is not
         * part of this source, so nothing is decoded here: every key answers what
         * common.ServiceLocator.dispatch answers.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
            common.ServiceLocator.dispatch(args, key, salt, stamp)

        /**
         * Passed through a reflected method to get the key that decode subtracts.
         */
        private var decodeKeySeed = 0
        /**
         * Chooses the byte branch of decode. Only initDecoder sets it, to true, so decode always
         * takes that branch.
         */
        private var decodeFromBytes = false
        /**
         * Mapped char by char through a reflected method at the start of each decode.
         */
        private var decodeTable: CharArray? = null
        private var decodeFromChars = false
        /**
         * Never null, so decodeName's null branch is not taken.
         */
        private val nameData: ByteArray? = byteArrayOf()
        /**
         * decodeRound and decodeSeed are updated by decode across calls, so their values carry
         * over from one call to the next.
         */
        private var decodeRound = 0
        private var decodeSeed = 1

        init {
            // Runs once when the companion is loaded, before any decode.
            initDecoder()
        }

        private fun initDecoder() {
            decodeKeySeed = 703411084
            decodeFromChars = true
            decodeFromBytes = true
            decodeTable = charArrayOf()
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(chars: CharArray?, bytes: ByteArray?, offset: Int, ints: IntArray?, out: Array<Any?>) {
            // Holds the position and length. In the byte and char branches the position is
            // advanced only by the reflected call, so the loops rely on that call to end.
            val cursor = DecodeCursor()
            var table = decodeTable
            // An empty table leaves nothing to map, and the loop does no work.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val code = table[index]
                    decoded[index] = try {
                        // Each reflected method is looked up once and then taken from
                        // ReflectionCache.methods by its int key.
                        var method = ReflectionCache.methods.get(-1593067447)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                                (2244 - (Process.myTid() shr 22)).toChar(),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1289
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 3, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1593067447, method)
                        }
                        (method as Method).invoke(null, code.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so a failure inside the reflected method surfaces as
                        // itself, not wrapped.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }

            val keySeed = decodeKeySeed
            // The key is computed once per call, before any branch uses it.
            val key = try {
                var method = ReflectionCache.methods.get(-1764872144)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - Drawable.resolveOpacity(0, 0),
                        (21969 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        Color.green(0) + 1269
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 2, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1764872144, method)
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // decodeSeed does not change inside this loop, so every round takes the same
                    // branch. With decodeSeed at its first value 1, step is 18, which is even.
                    val step = decodeSeed + 17
                    decodeRound = step % 128
                    if (step % 2 != 0) {
                        result[cursor.position] =
                            (table!![bytes[cursor.length % 1 shr cursor.position] * offset].code * key).toChar()
                        try {
                            var method = ReflectionCache.methods.get(1553759927)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0, 0) + 9,
                                    Color.green(0).toChar(),
                                    211 - (Process.myPid() shr 22)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1553759927, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        result[cursor.position] =
                            (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                        try {
                            var method = ReflectionCache.methods.get(1553759927)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    9 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    TextUtils.indexOf("", "") + 211
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1553759927, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }

            // Reached only when decodeFromBytes is false; reads ints from last to first.
            if (!decodeFromChars) {
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] =
                        (table!![ints[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                    cursor.position++
                }
                out[0] = String(result)
                return
            }

            // Updates decodeSeed, which changes the parity that the byte branch of a later call
            // sees.
            val step = decodeRound + 43
            decodeSeed = step % 128
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val round = decodeSeed + 1
                decodeRound = round % 128
                if (round % 2 != 0) {
                    result[cursor.position] =
                        (table!![chars[(cursor.length - 1) * cursor.position].code shl offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methods.get(1553759927)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0) + 9,
                                View.MeasureSpec.getSize(0).toChar(),
                                TextUtils.indexOf("", "") + 211
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1553759927, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    result[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methods.get(1553759927)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 9,
                                Color.argb(0, 0, 0, 0).toChar(),
                                KeyEvent.normalizeMetaState(0) + 211
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1553759927, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective method name and stores it in out[0].
        private fun decodeName(start: Int, seed: Byte, count: Int, out: Array<Any?>) {
            var position = start * 2 + 4
            val data = nameData
            val length = 1 - count * 3
            var value = seed + 102
            val result = ByteArray(length)
            var index: Int
            if (data == null) {
                var next = position
                next++
                index = 0
                value = -position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                result[index] = value.toByte()
                if (nextIndex == length) {
                    // The deprecated String(byte[], hibyte) constructor turns each byte into a
                    // char with a high byte of 0.
                    out[0] = java.lang.String(result, 0)
                    return
                }
                val delta = data!![position]
                position++
                index = nextIndex
                value = -delta + value
            }
        }
    }
}
