/*
 * Posts a stop-watching call for the event's live stream. It returns nothing and has no catch, so
 * failures reach the caller.
 */
package core

class StopWatchingRequest(
    private val description: EventRepository,
    private val path: String
) {
    suspend fun run() {
        val url = with(description.event) {
            nodeUrl + "/api/v1/eid/%s/live-stream/%s/stop-watching".format(eid, path)
        }
        description.api.post(url)
    }
}
