package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * Emits the first stored response for [key], parsed as a list of JSON objects.
 */
class LoadResponseLambda(
    private val description: SourceDescription,
    private val key: String,
) : suspend (FlowCollector<List<Map<String, Any?>>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Map<String, Any?>>?>, cause: Throwable) {
        // Falls back to an empty id while the event is not set yet.
        val appEIDPID = try {
            description.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val typeRef = JsonListTypeToken()
        val responseFlow = description.database.dao()
            .getResponseFlow(key, 0, appEIDPID).distinctUntilChanged()
        // Emits only the first parsed list, or null if the source completes empty; reading and
        // parsing run on description.dispatcher.
        collector.emit(
            ParsedJsonFlow(StringFlowAdapter(responseFlow), typeRef)
            .flowOn(description.dispatcher)
            .firstOrNull()
        )
    }
}
