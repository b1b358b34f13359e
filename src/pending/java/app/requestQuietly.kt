package app

// Sends the GET request for its side effects only; failures are reported, not rethrown.
internal suspend inline fun ApiRequester.requestQuietly(url: String, params: Map<String, Any?>?, forceReload: Boolean) {
    try {
        request("GET", url, params = params, forceReload = forceReload)
    } catch (e: Exception) {
        // The response is discarded, so only the failure path needs handling here.
        reportError(e)
    }
}
