package o

import android.os.Bundle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.Injection
import app.OcrFieldsConfig
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.functions.ShowUniversalCaptureFunction
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.universalcapture.MetadataParamField
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The universal capture screen's state: what was captured (QR codes, text read from scanned pages),
 * the fields the read lines fill, and the events that move the sheet of captured items. Captures
 * are sent to the endpoints showUniversalCapture configured for their tab.
 */
class UniversalCaptureViewModel(
    handle: SavedStateHandle = SavedStateHandle(),
    private val appScriptsExecutor: AppScriptsExecutor = Injection.appScriptsExecutor(),
) : ViewModel() {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            UniversalCaptureViewModel(handle) as T
    }

    /** One captured value and the tab it was captured with. */
    data class Item(val id: String, val tab: UniversalCaptureTab, val text: String)

    data class UiState(
        val items: List<Item> = emptyList(),
        val events: List<UniversalCaptureEvent> = emptyList(),
        /** The metadata sheet: each line read from the pages with the field it fills (none when no field is known for it). */
        val fields: List<Pair<MetadataParam?, String>> = emptyList(),
    ) {
        /** The sheet peeks out only once something was captured. */
        val peekHeight: Dp
            get() = if (items.isEmpty()) 0.dp else 56.dp
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var controller: CaptureController? = null

    private val config = OcrFieldsConfig(handle.get<Map<String, Any?>>(ShowUniversalCaptureFunction.BUNDLE_PARAMS))

    /** The tabs the capture settings enable, in the screen's order. */
    val tabs: List<UniversalCaptureTab>
        get() = config.tabs()

    /** The label of the metadata sheet's send button. */
    val actionTitle: String
        get() = config.actionTitle()

    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    fun attach(controller: CaptureController) {
        this.controller = controller
    }

    /** A code already captured is not taken again; a new one pauses the scanner and shows the sheet. */
    fun onQRCodeScanned(code: String) {
        if (_uiState.value.items.any { it.tab == UniversalCaptureTab.QrScanner && it.text == code }) return
        controller?.pause()
        capture(UniversalCaptureTab.QrScanner, listOf(code))
        send(config.endpoint(KEY_QR_SCANNER), hashMapOf("data" to code))
    }

    /** The document scanner could not be started: the failure is logged and the QR scanner runs on. */
    fun onScanFailed() {
        AppLog.warning("Document scanner failed to start")
        controller?.resume()
    }

    /**
     * Reads the text of each page; pages without text, or whose text can't be read, add nothing.
     * The lines read fill the OCR tab's fields in the order last chosen for them.
     */
    fun onPagesScanned(images: List<InputImage>) {
        viewModelScope.launch {
            val texts = images.mapNotNull { runCatching { recognizer.process(it).await() }.getOrNull() }
                .filter { it.text.isNotBlank() }
            capture(UniversalCaptureTab.OCRScanner, texts.map { it.text })
            val lines = texts.flatMap { text -> text.textBlocks.flatMap { block -> block.lines.map { it.text } } }
            val fields = pairLines(lines, config.metadataParams(MetadataParamField.OCR))
            _uiState.update { it.copy(fields = fields) }
        }
    }

    /**
     * Sends the filled fields of the sheet to the tab's endpoint: only fields with a key and a value,
     * trimmed; a manual entry is marked as such.
     */
    fun sendFields(fields: List<Pair<MetadataParam?, String>>, field: MetadataParamField) {
        val isOcr = field == MetadataParamField.OCR
        val params = hashMapOf<String, Any>()
        params["data"] = fields
            .filter { (param, value) -> param != null && param.key.isNotBlank() && value.isNotBlank() }
            .associate { (param, value) -> (param?.key ?: "") to value.trim() }
        params["capture_type"] = if (isOcr) "" else "manual"
        send(config.endpoint(if (isOcr) KEY_OCR_SCANNER else KEY_MANUAL_INPUT), params)
    }

    // Pairs recognized lines with the metadata params, padding with empty values.
    private fun pairLines(lines: List<String>, params: List<MetadataParam>): List<Pair<MetadataParam?, String>> {
        val keys = config.loadSelections(params.map { it.key })
        val pairs = lines.mapIndexed { index, line ->
            val key = keys?.getOrNull(index)
            Pair(params.firstOrNull { it.key == key }, line)
        }.toMutableList()
        if (pairs.size < params.size) {
            repeat(params.size - pairs.size) {
                pairs.add(null to "")
            }
        }
        return pairs
    }

    private fun send(endpoint: String, params: Map<String, Any>) {
        appScriptsExecutor.executeAppScript(AppScriptInfo(endpoint, params))
    }

    fun onEventConsumed(id: String) {
        _uiState.update { state -> state.copy(events = state.events.filter { it.id != id }) }
    }

    private fun capture(tab: UniversalCaptureTab, texts: List<String>) {
        if (texts.isEmpty()) return
        _uiState.update { state ->
            state.copy(
                items = state.items + texts.map { Item(UUID.randomUUID().toString(), tab, it) },
                events = state.events + UniversalCaptureEvent.Close(),
            )
        }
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

        private const val KEY_QR_SCANNER = "qr_scanner"
        private const val KEY_OCR_SCANNER = "ocr_scanner"
        private const val KEY_MANUAL_INPUT = "manual_input"
    }
}
