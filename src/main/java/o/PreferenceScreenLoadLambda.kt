/*
 * Runs as a suspend lambda: queries the response DAO by key, zero and the event id, drops
 * consecutive repeats, wraps the flow in ResponseJsonFlow and ParsedFlow with a map-list type
 * reference on the repository dispatcher, and emits just the first value, or null if none arrives.
 */
package o

import app.ParsedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class PreferenceScreenLoadLambda(
    private val repository: ResponseRepository,
    private val key: String
) : suspend (FlowCollector<List<Map<String, Any?>>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Map<String, Any?>>?>, error: Throwable) {
        // The event is a lateinit property; until it is set, responses are looked up without an id.
        val param = try {
            repository.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val reference = MapListTypeReference()
        val aliasDao = repository.database.dao().getResponseFlow(key, 0, param)
        val distinctUntilChanged = aliasDao.distinctUntilChanged()
        val source = ResponseJsonFlow(distinctUntilChanged)
        val flow = ParsedFlow(source, reference).flowOn(repository.dispatcher)

        // firstOrNull cancels the flow after one value, so later database updates never reach the
        // collector.
        collector.emit(flow.firstOrNull())
    }
}
