/*
 * Turns a POST request into a flow of values decoded from a local response store. It first calls
 * doFetch and swallows any failure. If refreshFromRemote is true and that fetch returned
 * something, it keeps following the stored row as it changes. Otherwise it reads the stored row
 * once and emits at most one value.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

inline fun <reified T : Any> SourceDataRepository.CachedResponseFlow(refreshFromRemote: Boolean, url: String, requestAttributes: Map<String, Any?>, typeReference: TypeReference<T>, additionalHeaders: Map<String, String>? = null): Flow<T> = flow {
    val responseJson = try {
        // Only the nullness of this result is used; every emitted value is read back from the
        // database, not from this return value.
        doFetch(method = "POST", url = url, params = requestAttributes as Map<String, Any>, headers = additionalHeaders.orEmpty(), useCache = refreshFromRemote)
    } catch (t: Throwable) {
        // Any Throwable, cancellation included, becomes null, which sends the flow to the
        // single-read branch.
        null
    }

    if (refreshFromRemote && responseJson != null) {
        // Follow the cached response as it changes
        val appEIDPID = event?.appEIDPID.orEmpty()
        // Rows are keyed by url, this hashCode and appEIDPID, so maps with equal entries address
        // the same row.
        val hashCode = requestAttributes.hashCode()
        val cachedTypeReference = object : TypeReference<T>() {}
        // distinctUntilChanged skips repeated identical rows, and null rows or null JSON are
        // dropped before decoding.
        emitAll(database.dao().getResponseFlow(url, hashCode, appEIDPID)
                .distinctUntilChanged()
                .mapNotNull { it?.responseJson }
                .map { SourceDataRepository.objectMapper().readValue(it, cachedTypeReference) }
                .flowOn(dispatcher)
        )
    } else {
        val appEIDPID = event?.appEIDPID.orEmpty()
        val hashCode = requestAttributes.hashCode()
        // With no stored row the flow completes without emitting.
        val response = database.dao().getResponse(url, hashCode, appEIDPID) ?: return@flow
        emit(SourceDataRepository.objectMapper().readValue(response.responseJson, typeReference))
    }
}
