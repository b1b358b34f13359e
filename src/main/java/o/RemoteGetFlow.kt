package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException

/**
 * A [Flow] that performs a GET request and emits nothing. Failures are reported, not thrown.
 *
 * @property source The `SourceRepository` instance used to perform the request.
 * @property url The URL for the GET request.
 * @property headers Optional HTTP headers for the request.
 * @property cached Passed on to the request.
 */
internal class RemoteGetFlow(
    private val source: SourceRepository,
    private val url: String,
    private val headers: Map<String, String>?,
    private val cached: Boolean
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The response is discarded, so collecting only triggers the request. Exceptions are
        // reported, not rethrown, so collection completes normally. Cancellation is rethrown.
        try {
            source.doFetch(method = "GET", url = url, headers = headers.orEmpty(), useCache = cached)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
