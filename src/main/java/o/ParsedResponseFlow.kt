package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that performs a GET request and emits the response converted into a specific type.
 *
 * @param T The type to convert the response into.
 * @property source The `SourceRepository` instance used for the request.
 * @property url The URL for the GET request.
 * @property headers Optional HTTP headers.
 * @property cached Passed on to the request.
 * @property typeRef A `TypeReference` for the target type `T`.
 */
internal class ParsedResponseFlow<T: Any>(
    private val source: SourceRepository,
    private val url: String,
    private val headers: Map<String, String>?,
    private val cached: Boolean,
    private val typeRef: TypeReference<T>
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        // Unlike RemoteGetFlow, request and conversion exceptions reach the collector.
        source.doFetch(
            method = "GET",
            url = url,
            headers = headers.orEmpty(),
            useCache = cached,
        ).let {
            // A null response converts to null, which matches the T? element type.
            it?.let { json -> SourceRepository.objectMapper().readValue(json, typeRef) }
        }.let {
            collector.emit(it)
        }
    }
}
