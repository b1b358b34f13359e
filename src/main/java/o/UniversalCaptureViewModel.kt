package o

import android.os.Bundle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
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
 * The universal capture screen's state: what was captured (QR codes, text read from scanned pages)
 * and the events that move the sheet of captured items.
 */
class UniversalCaptureViewModel : ViewModel() {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            UniversalCaptureViewModel() as T
    }

    /** One captured value and the tab it was captured with. */
    data class Item(val id: String, val tab: UniversalCaptureTab, val text: String)

    data class UiState(
        val items: List<Item> = emptyList(),
        val events: List<UniversalCaptureEvent> = emptyList(),
    ) {
        /** The sheet peeks out only once something was captured. */
        val peekHeight: Dp
            get() = if (items.isEmpty()) 0.dp else 56.dp
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var controller: CaptureController? = null

    private val recognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    fun attach(controller: CaptureController) {
        this.controller = controller
    }

    /** A code already captured is not taken again; a new one pauses the scanner and shows the sheet. */
    fun onQRCodeScanned(code: String) {
        if (_uiState.value.items.any { it.tab == UniversalCaptureTab.QrScanner && it.text == code }) return
        controller?.pause()
        capture(UniversalCaptureTab.QrScanner, listOf(code))
    }

    /** Reads the text of each page; pages without text, or whose text can't be read, add nothing. */
    fun onPagesScanned(images: List<InputImage>) {
        viewModelScope.launch {
            val texts = images.mapNotNull { runCatching { recognizer.process(it).await().text }.getOrNull() }
                .filter { it.isNotBlank() }
            capture(UniversalCaptureTab.OCRScanner, texts)
        }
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
}
