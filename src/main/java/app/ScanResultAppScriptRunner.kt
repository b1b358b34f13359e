/*
 * Runs an app script and reports its first emitted value as a ScanResult through callbacks. The
 * executor's flow is converted to generic values, each emission decrements the executor's idling
 * resource, and upstream work runs on the executor's dispatcher. Failures go to onError,
 * cancellation is rethrown, and onComplete runs in the finally block.
 */
package app

import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class ScanResultAppScriptRunner(private val executor: AppScriptsExecutor) {
    suspend fun runScanAppScript(
        info: AppScriptInfo,
        onResult: (ScanResult?) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: suspend () -> Unit
    ) {
        try {
            val typeRef = ObjectTypeReference()
            // Shared between the catch operator and the empty-result check below.
            var failed = false

            val scanResultFlow: Flow<Any> = ConvertingFlow(
                executor.executeAppScriptFlow<Any>(info),
                typeRef
            )
                .onEach {
                    // firstOrNull stops collection after the first value, so at most one decrement
                    // happens per call.
                    executor.espressoIdlingResource.decrement()
                }
                .flowOn(executor.dispatcher)
                .catch { e: Throwable ->
                    o.AppLog.logError(e, "scanner_nav.scan result error")
                    failed = true
                    onError(e)
                }

            // An empty flow is reported as "No result", unless the catch above has already reported its error
            scanResultFlow
                .firstOrNull()?.let { data: Any ->
                    onResult(runCatching {
                        // A value that cannot be converted to ScanResult is passed on as null
                        // rather than reported through onError.
                        ObjectMapperFactory.getObjectMapper().convertValue(
                            data,
                            ScanResultTypeReference()
                        )
                    }.getOrNull())

                } ?: run { if (!failed) onError(IOException("No result")) }
        } catch (ex: CancellationException) {
            // Rethrown so the coroutine still stops; the finally block still calls onComplete.
            throw ex
        } catch (ex: Exception) {
            onError(ex)
        } finally {
            onComplete()
        }
    }
}
