package o

class CoordinatorRequest(val source: SourceDescriptionBuilder, val url: String,
                         val headers: Map<String, String>, val useCache: Boolean) {

    /**
     * The response is discarded, and any Exception is reported rather than rethrown to the caller.
     */
    suspend operator fun invoke() {
        try {
            source.request("GET", url, headers = headers, useCache = useCache)
        } catch (e: Exception) {
            ErrorLogger.report(e)
        }
    }

}
