/*
 * Returns a subscriber's participant id and name by parsing its stream connection data on first
 * use. The pair is cached in the coordinator's streamInfosMutable map, which gets a new copy on
 * each addition.
 */
package o

import o.VideoCallCoordinator as VideoCallManager
import com.fasterxml.jackson.core.type.TypeReference
import com.opentok.android.Subscriber
import com.prirero.android.utils.ObjectMapperFactory

internal class StreamRegistration(
    private val subscriber: Subscriber,
    private val manager: VideoCallManager,
) {
    suspend operator fun invoke(): Pair<String, String> {
        val stream = subscriber.stream
        // The connection data is JSON with the participant's id and name; it is parsed once per subscriber.
        if (!manager.streamInfosMutable.value.containsKey(subscriber)) {
            val mapper = ObjectMapperFactory.getObjectMapper()
            val json = stream.connection.data
            val payload = mapper.readValue(json, object : TypeReference<Map<String, Any>>() {})
            // A missing or null id or name becomes an empty string, while a value that is not a
            // string makes the cast fail.
            val uid = (payload["id"] as String?).orEmpty()
            val name = (payload["name"] as String?).orEmpty()
            val updatedMap = manager.streamInfosMutable.value.toMutableMap()
            updatedMap[subscriber] = uid to name
            manager.streamInfosMutable.emit(updatedMap)
        }
        return manager.streamInfosMutable.value[subscriber]!!
    }
}
