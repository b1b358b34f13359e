/*
 * Sends a GET request through the requester and discards the response. Cancellation is rethrown so
 * that coroutine cancellation still propagates; other exceptions go to the error reporter.
 */
package o

import kotlin.coroutines.cancellation.CancellationException

class GetRequestRunner(
    private val requester: SourceRequester,
    private val url: String,
    private val params: Map<String, String>,
    private val preferNetwork: Boolean)
{
    suspend fun run() {
        try {
            requester.doFetch("GET", url, params = params, headers = emptyMap(), useCache = preferNetwork)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

}
