/*
 * Wraps one GET through doFetch in a cold flow that decodes the body into T and emits it once.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun <reified T : Any> SourceDataRepository.GetAndConvertFlow(url: String, additionalHeaders: Map<String, String> = mapOf(), refreshFromRemote: Boolean, typeReference: TypeReference<T>): Flow<T> = flow {
    // Fetch or decode exceptions reach the collector.
    SourceDataRepository.objectMapper().readValue<T>(doFetch(method = "GET", url = url, headers = additionalHeaders, useCache = refreshFromRemote), typeReference).let { emit(it) }
}
