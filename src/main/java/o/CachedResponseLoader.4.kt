/*
 * Runs a POST fetch, then emits the stored response matched by key, params hash and event id. With
 * caching on and a fetch result, it streams every change of that row as a list of maps; otherwise
 * it emits one value parsed with typeRef, or nothing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.cancellation.CancellationException

suspend fun FlowCollector<Any?>.CachedResponseLoader(
    cacheEnabled: Boolean,
    source: ApiClient,
    key: String,
    params: Map<String, Any?>,
    typeRef: TypeReference<*>,
    headers: Map<String, Any?>
) {
    // A failed request counts as no result
    val networkResult = try {
        source.doFetch(
            "POST",
            key,
            params as Map<String, Any>,
            headers as Map<String, String>,
            cacheEnabled,
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of being swallowed by the
        // catch below.
        throw e
    } catch (e: Throwable) {
        null
    }

    if (cacheEnabled && networkResult != null) {
        // Keep emitting the cached response whenever it changes
        val keyHash = params.hashCode()
        // The event may not be set yet
        val cacheKey = try {
            source.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val reference = ResponseListTypeRef()

        // distinctUntilChanged skips repeated equal rows before parsing; flowOn runs the query and
        // the parsing on source.dispatcher.
        val flow = source.database.dao()
            .getResponseFlow(
                key,
                keyHash,
                cacheKey
            )
            .distinctUntilChanged()
            .let { ResponseJsonFlow(it) }
            .let { JsonParsingFlow(it, reference) }
            .flowOn(source.dispatcher)

        emitAll(flow)

    } else {
        // Emit the cached response once, if there is one
        val eventEid = try {
            source.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val dao = source.database.dao()
        // Equal params maps hash alike, so they share a row; with no row the call ends without
        // emitting.
        val cached = dao.getResponse(
            key,
            params.hashCode(),
            eventEid
        ) ?: return

        val mapped: Any = ApiClient
            .objectMapper()
            .readValue(cached.responseJson, typeRef)

        emit(mapped)
    }
}
