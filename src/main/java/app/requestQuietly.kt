package app

import common.ErrorReporter.reportError
import kotlin.coroutines.cancellation.CancellationException

// Sends the GET request for its side effects only; failures are reported, not rethrown.
internal suspend inline fun ApiRequester.requestQuietly(url: String, params: Map<String, Any?>?, forceReload: Boolean) {
    try {
        doFetch("GET", url, params = params as Map<String, Any>?, headers = emptyMap(), useCache = forceReload)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The response is discarded, so only the failure path needs handling here.
        reportError(e)
    }
}
