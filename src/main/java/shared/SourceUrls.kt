package shared

/** The event node's addresses a data source is read from. */
object SourceUrls {
    /** The event's base address; a URL source's path is added to it. */
    fun url(nodeUrl: String?, eid: String?): String = "$nodeUrl/api/v1/eid/$eid/"

    /** An app script's address (as EventRepository.postAppScriptFlowHandleCall posts to). */
    fun appScriptUrl(nodeUrl: String?, eid: String?, path: String): String = url(nodeUrl, eid) + "app-scripts/" + path
}
