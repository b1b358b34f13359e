/*
 * Runs one app script through the view model's executor and turns its first emitted value into the
 * scanner's result screen. Script errors go to the view model through ConnectivityErrorHandler. If
 * updateListeners is set and the current content is a metadata form, the supplied metadata is
 * saved under that form's targetId. The value is then converted to a ScanResult and written into
 * the UI state, together with a ScanCompleted event.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import o.ScannerState as ScannerUiState

class AppScriptRunLambda(
    private val mode: ScannerViewModel,
    private val info: AppScriptInfo,
    private val updateListeners: Boolean,
    private val metadata: List<Pair<MetadataParam, String>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val executor = ScannerViewModel.getAppScriptsExecutor(mode)
        val appScriptInfo = info
        val connectivityErrorHandler = ConnectivityErrorHandler(mode)
        // An exception in the flow is logged and ends the flow without emitting, so firstOrNull
        // gives null and the UI state is not touched.
        executor.executeAppScriptFlow<Any>(appScriptInfo, errorCallback = connectivityErrorHandler)
            .catch(FlowErrorLogger())
            .firstOrNull()
            ?.let { scanResult ->
                if (updateListeners) {
                    // Current scanner state, read through the view model's dispatcher
                    val state = (
                            ScannerViewModel.dispatch(
                                arrayOf<Any>(mode),
                                1871101273,
                                -1871101270,
                                System.identityHashCode(mode)
                            ) as StateFlow<*>
                            ).value as ScannerUiState
                    (state.scanContent as? ScanContent.MetadataForm)?.let { form ->
                        ScannerViewModel.getMetadataStore(mode).saveMetadata(metadata, form.targetId)
                    }
                }
                // Metadata is saved before this conversion, so it is stored even when the value
                // cannot become a ScanResult; a failed conversion yields null and skips the state
                // update.
                runCatching {
                    ObjectMapperFactory.getDefaultMapper().convertValue(scanResult, ScanResultTypeReference())
                }.getOrNull()
            }
            ?.let(ScanContent::Result)
            ?.let { scanResult ->
                val headerCardGradient = ScannerViewModel.getMutableUiState(mode)
                // Compare-and-set loop: if another writer changes the state between the read and
                // the write, the events list is rebuilt from the fresh value and the write is
                // retried, so a concurrently added event is not lost.
                while (true) {
                    val value = headerCardGradient.value
                    val content = value as ScannerUiState
                    val scanHistoryHeader = ScannerEvent.ScanCompleted()
                    if (headerCardGradient.compareAndSet(
                        expect = value,
                        update = content.events
                            .toMutableList()
                            .apply {
                                add(scanHistoryHeader)
                            }
                            .let { scanHistoryItems ->
                                content.copy(
                                    scanContent = scanResult,
                                    events = scanHistoryItems,
                                )
                            }
                    )) {
                        break
                    }
                }
            }
    }
}
