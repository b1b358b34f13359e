/*
 * Backs the scanner screen by turning the navigation document and connection state into one
 * ScannerState, taking screen events through onEvent, and running the document's scan and dismiss
 * app scripts. A scan puts the scanned text into the scan script's params and runs the script on
 * viewModelScope. It converts the script's first answer to a ScanResult for the replaying
 * scanResults flow and sets the sheet and border from it. The loading flag and currentDocument are
 * shared by scan, dismiss and the companion helpers, and together they hold back overlapping and
 * repeated scans. Scan outcomes color the border, and a timer resets it three seconds later.
 */
package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import common.PrireRoRepository
import shared.ServiceLocator
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.modules.qrscanner.BorderColor
import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.modules.qrscanner.ScannerScreen
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScannerViewModel(
    private val prireRoRepository: PrireRoRepository = ServiceLocator.getPrireRoRepository(),
    private val appScriptsExecutor: AppScriptsExecutor = ServiceLocator.getAppScriptsExecutor(),
    private val connectionStateProvider: ConnectionStateProvider,
    savedStateHandle: SavedStateHandle
) : NavDocViewModel<ScannerNavDoc>(savedStateHandle) {
    /**
     * Starts true whatever the first tab is; selectTab later sets it true only when the chosen tab
     * is Scan.
     */
    private val _scanSelected = MutableStateFlow<Boolean>(true)

    /** The metadata a scanned target's form saves. */
    private val metadataStore = MetadataStore()
    val scanSelected = _scanSelected.asStateFlow()

    /**
     * replay = 1 keeps the latest result for any collector that subscribes later, including
     * initial content emitted during init before the screen collects.
     */
    private val _scanResults = MutableSharedFlow<ScanResult>(replay = 1)
    val scanResults = _scanResults.asSharedFlow()

    /**
     * The text of the code being handled or shown; scan skips equal text, and dismiss or a failure
     * clears it so the same code can be scanned again.
     */
    private var currentDocument: String? = null
    /**
     * The pending border-reset timer, kept so a newer scan or reset can cancel it.
     */
    private var updateJob: Job? = null

    /**
     * Assigned once in init, after title, QR, tabs and sheet visibility are worked out.
     */
    private val _state: MutableStateFlow<ScannerState>

    val state: StateFlow<ScannerState>

    init {
        // Requires a navigation document in saved state; without one, construction throws
        // NullPointerException.
        val navDoc = navDoc!!
        val title = navDoc.title

        // Offline with a stored event, the QR comes from that event instead of the navigation
        // document.
        val useCustomQrCode = !connectionStateProvider.isOnline && prireRoRepository.event != null

        val qr = if (useCustomQrCode) {
            with(prireRoRepository.event!!) { "DB$pid-$privateKey" }
        } else navDoc.qr

        val qrImageUrl = if (useCustomQrCode) {
            with(prireRoRepository.event!!) { "$userId-photo/photo" }
        } else navDoc.qrImageUrl

        // Offline shows only QR. Online with a non-empty navDoc.qr shows both tabs, ordered by
        // isQrCodeFirst; otherwise only Scan. The check reads navDoc.qr, not the event-built qr.
        val tabs = if (connectionStateProvider.connectionState().value != ConnectionState.Online) {
            listOf(ScannerScreen.QR)
        } else {
            if (!navDoc.qr.isNullOrEmpty()) {
                if (navDoc.isQrCodeFirst) {
                    listOf(ScannerScreen.QR, ScannerScreen.Scan)
                } else {
                    listOf(ScannerScreen.Scan, ScannerScreen.QR)
                }
            } else {
                listOf(ScannerScreen.Scan)
            }
        }

        val initialContentToExpand = navDoc.initialContentToExpand

        // Non-empty initial content is converted and emitted asynchronously, and the sheet starts
        // collapsed so it can show that content.
        val sheetState = if (!initialContentToExpand.isNullOrEmpty()) {
            viewModelScope.launch {
                _scanResults.emit(ObjectMapperFactory.getObjectMapper().convertValue(initialContentToExpand, InitialContentTypeReference()))
            }

            BottomSheetVisibility.COLLAPSED
        } else {
            BottomSheetVisibility.HIDDEN
        }

        _state = MutableStateFlow(
            ScannerState(
                title = title,
                qr = qr,
                qrImageUrl = qrImageUrl,
                tabs = tabs,
                sheetVisibility = sheetState,
                isOnline = connectionStateProvider.connectionState().value == ConnectionState.Online
            )
        )

        state = _state.asStateFlow()

        // Keeps isOnline current for the life of viewModelScope; tabs, qr and qrImageUrl are not
        // recomputed on change.
        connectionStateProvider.connectionState().onEach {
            _state.update { it.copy(isOnline = connectionStateProvider.connectionState().value == ConnectionState.Online) }
        }.launchIn(viewModelScope)
    }

    /**
     * Handles the specified [event].
     */
    fun onEvent(event: ScannerEvent) {
        when (event) {
            is ScannerEvent.ScanData -> scan(event.data)
            ScannerEvent.DismissSheet -> dismissSheet()
            ScannerEvent.ExpandSheet -> expandSheet()
            ScannerEvent.CollapseSheet -> collapseSheet()
            is ScannerEvent.TabSelected -> selectTab(event.index)
            is ScannerEvent.ScanCompleted -> Unit // told to the screen, not by it
        }
    }

    private fun selectTab(index: Int) {
        // index must be within tabs, or this throws IndexOutOfBoundsException.
        _scanSelected.value = _state.value.tabs[index] == ScannerScreen.Scan
    }

    private fun collapseSheet() {
        _state.update { it.copy(sheetVisibility = BottomSheetVisibility.COLLAPSED) }
    }

    private fun expandSheet() {
        _state.update { it.copy(sheetVisibility = BottomSheetVisibility.EXPANDED) }
    }

    private fun dismissSheet() {
        // Hiding the sheet first means the sheet closes even when no dismiss script exists or the
        // script fails.
        currentDocument = null
        _state.update { it.copy(sheetVisibility = BottomSheetVisibility.HIDDEN) }

        val dismissAppScript = navDoc!!.actions.dismiss

        if (dismissAppScript !== null) {
            // While isLoading is true, scan returns early, so no scan starts until the dismiss
            // script ends.
            _state.update { it.copy(isLoading = true) }

            try {
                dismissAppScript.params.run {
                    // Replaces null params with an empty map before the script runs.
                    dismissAppScript.params = this ?: emptyMap()
                }

                // The surrounding catch sees only exceptions thrown before this coroutine starts;
                // failures in the script flow are handled by catch below and turn into a null
                // result.
                viewModelScope.launch {
                    val appScriptResult = appScriptsExecutor.executeAppScriptFlow<Any>(dismissAppScript)
                        .catch { e ->
                            _state.update { it.copy(isLoading = false) }

                            AppLog.logError(e, "Bottom sheet dismiss result error: ")

                            currentDocument = null
                        }
                        .firstOrNull()

                    // Any non-null answer collapses the sheet, but only one that converts to a
                    // ScanResult is emitted; a failed conversion gives null and nothing is
                    // emitted.
                    if (appScriptResult != null) {
                        val result = runCatching {
                            ObjectMapperFactory.getObjectMapper().convertValue(appScriptResult, DismissResultTypeReference())
                        }.getOrNull()

                        _state.update {
                            it.copy(
                                isLoading = false,
                                sheetVisibility = BottomSheetVisibility.COLLAPSED
                            )
                        }

                        if (result != null) {
                            _scanResults.emit(result)
                        }
                    } else {
                        _state.update { it.copy(isLoading = false) }
                    }
                }
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false) }
                AppLog.logException(
                    "Bottom sheet dismiss result exception",
                    e
                )

                currentDocument = null
            }
        }
    }

    private fun scan(data: String) {
        // For example, scanning the same code twice in a row while its sheet is open runs the
        // script once; the second call returns here.
        if (currentDocument == data || _state.value.isLoading) return

        // Cancels an older reset timer so it cannot clear the border of this scan's result early.
        updateJob?.cancel()
        updateJob = null

        _state.update { it.copy(isLoading = true, borderColor = BorderColor.None) }
        currentDocument = data

        val scanAppScript = navDoc!!.actions.scan

        try {
            // Copies any existing params into a new map and sets "data" last, so it overwrites an
            // earlier "data" value. The copy is stored back on the shared scan action.
            scanAppScript.params = with(scanAppScript) {
                    val map = hashMapOf<String, Any>()
                    this.params?.let { map.putAll(it) }
                    map["data"] = data
                    map
                }

            viewModelScope.launch {
                try {
                    // catch swallows script errors after setting a red border, and the flow then
                    // completes empty. firstOrNull returns null and the else branch runs, so
                    // loading ends red either way.
                    val appScriptResult = appScriptsExecutor.executeAppScriptFlow<Any>(scanAppScript)
                        .catch { e ->
                            AppLog.logError(e, "scanner_nav.scan result error")

                            _state.update {
                                it.copy(isLoading = false, borderColor = BorderColor.Red)
                            }

                            currentDocument = null
                        }
                        .firstOrNull()

                    if (appScriptResult != null) {
                        val result = runCatching {
                            ObjectMapperFactory.getObjectMapper().convertValue(appScriptResult, ScanResultTypeReference())
                        }.getOrNull()

                        // The sheet hides when there is no result or it has neither
                        // headerCardBlock nor nav. The border is red only for borderColor exactly
                        // "red", so "RED" or a failed conversion gives green.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                sheetVisibility = if (result?.headerCardBlock == null && result?.nav == null) BottomSheetVisibility.HIDDEN else BottomSheetVisibility.COLLAPSED,
                                borderColor = if (result?.borderColor == "red") BorderColor.Red else BorderColor.Green
                            )
                        }

                        if (result != null) {
                            _scanResults.emit(result)
                        }
                    } else {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                borderColor = BorderColor.Red
                            )
                        }
                    }

                    // Runs after both answer branches, so each script outcome's border clears
                    // after three seconds.
                    scheduleBorderReset()
                } catch (e: Exception) {
                    AppLog.logException(
                        "scanner_nav.scan result exception",
                        e
                    )

                    // Ends loading with a red border and clears currentDocument, as the catch
                    // above does.
                    onAppScriptError(this@ScannerViewModel)

                    scheduleBorderReset()
                }
            }
        } catch (e: Exception) {
            // Reached when setting up the script fails before launch; loading ends and the same
            // code can be scanned again.
            _state.update { it.copy(isLoading = false) }

            currentDocument = null
        }
    }

    /**
     * Only one reset is pending at a time. For example, with scans finishing two seconds apart,
     * the border clears three seconds after the second.
     */
    private fun scheduleBorderReset() {
        updateJob?.cancel()
        updateJob = null

        updateJob = viewModelScope.launch {
            delay(3.seconds)
            _state.update { it.copy(borderColor = BorderColor.None) }
        }
    }

    companion object {
        /** A failed scan script: loading ends, the border turns red and the same code may be scanned again. */
        @JvmStatic
        fun onAppScriptError(viewModel: ScannerViewModel) {
            viewModel._state.update { it.copy(isLoading = false, borderColor = BorderColor.Red) }
            viewModel.currentDocument = null
        }

        /** The screen's state as the view model holds it, for the handlers that update it in place. */
        @JvmStatic
        fun getAppScriptsExecutor(viewModel: ScannerViewModel): AppScriptsExecutor = viewModel.appScriptsExecutor

        /** Where the metadata form's values are saved. */
        @JvmStatic
        fun getMetadataStore(viewModel: ScannerViewModel): MetadataStore = viewModel.metadataStore

        /**
         * The entry of the app's encoded-code table for the scanner's calls. The table is not part
         * of this source, so nothing is decoded here: every key answers what
         * common.ServiceLocator.dispatch answers.
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, salt: Int, stamp: Int): Any? =
            common.ServiceLocator.dispatch(arrayOf(*args), key, salt, stamp)

        /**
         * Gives outside callers write access to the screen state, bypassing onEvent.
         */
        @JvmStatic
        fun getMutableUiState(viewModel: ScannerViewModel): MutableStateFlow<ScannerState> = viewModel._state

        /** Expands the result sheet (a scan's answer asks for it). */
        @JvmStatic
        fun expandNav(viewModel: ScannerViewModel, scope: CoroutineScope) {
            // Goes through onEvent, so it has the same effect as the screen's ExpandSheet event.
            scope.launch { viewModel.onEvent(ScannerEvent.ExpandSheet) }
        }

        /** Suspends until the scan in progress (if any) has finished. */
        @JvmStatic
        suspend fun awaitScan(viewModel: ScannerViewModel) {
            // StateFlow offers its current value first, so this returns at once when nothing is
            // loading.
            viewModel.state.first { !it.isLoading }
        }
    }

    /**
     * Builds the view model from ServiceLocator dependencies and the saved-state handle, which
     * supplies the navigation document.
     */
    class Factory(
        registry: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(registry, defaultArgs) {
        @Suppress(
            "UNCHECKED_CAST"
        )
        /**
         * key and modelClass are ignored, and the erased cast does not check that T is
         * ScannerViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = ScannerViewModel(
            ServiceLocator.getPrireRoRepository(),
            ServiceLocator.getAppScriptsExecutor(),
            ServiceLocator.getConnectionStateProvider(),
            handle
        ) as T
    }
}
