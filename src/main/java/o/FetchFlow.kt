/*
 * Fires a GET through the client, with caching as configured, and discards the result, emitting
 * nothing.
 */
package o

class FetchFlow(
    private val client: Client,
    private val requestUrl: String,
    private val headers: Map<Any?, Any?>,
    private val cacheEnabled: Boolean,
) {
    suspend operator fun invoke() {
        // Exceptions are reported, not rethrown.
        try {
            client.doFetch("GET", requestUrl, headers = headers as Map<String, String>, useCache = cacheEnabled)
        } catch (exception: Exception) {
            ErrorReporter.report(exception)
        }
    }
}
