/*
 * Runs a GET through doFetch only for its effect, as a flow that never emits; other failures are
 * reported, not thrown.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

fun SourceDataRepository.GetRequestLauncher(url: String, additionalHeaders: Map<String, String> = mapOf(), refreshFromRemote: Boolean): Flow<Unit> = flow {
    try {
        doFetch(method = "GET", url = url, headers = additionalHeaders, useCache = refreshFromRemote)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }
}
