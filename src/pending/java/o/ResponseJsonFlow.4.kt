package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразовывает [Flow] ответов запросов в JSON, как строку.
 */
class ResponseJsonFlow(
    private val upstream: Flow<Any?>
): Flow<String> {
    /**
     * May emit fewer items than upstream, since responses without JSON are skipped.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResponseJsonCollector(collector))
    }
}
