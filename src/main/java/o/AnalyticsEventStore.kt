package o

/** The analytics events kept on the device until they can be sent, listed under a key. */
interface AnalyticsEventStore {
    suspend fun saveEvent(eventName: String, params: Map<String, Any>)

    suspend fun getEvents(eventName: String): List<Map<String, Any>>

    suspend fun deleteEvents(eventName: String)
}
