/*
 * Fires a GET fetch through the repository and logs and swallows ordinary exceptions, so callers
 * return normally on failure; cancellation is rethrown so the coroutine still stops when
 * cancelled.
 */
package o

import app.EventRepository
import common.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException

class CoordinatorRequest(val source: EventRepository, val url: String,
                         val headers: Map<String, String>, val useCache: Boolean) {

    suspend operator fun invoke() {
        try {
            source.doFetch("GET", url, headers = headers, useCache = useCache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

}
