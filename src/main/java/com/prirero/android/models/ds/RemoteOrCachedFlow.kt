/*
 * POSTs the request body, then serves the stored response for the same endpoint, body hash and
 * event key. With caching on and a successful fetch, it keeps emitting each changed stored
 * response. Otherwise it emits the stored response once, if present. Every emitted value is
 * decoded JSON.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.cancellation.CancellationException

internal fun remoteOrCachedFlow(
    api: ApiClient,
    endpoint: String,
    body: Map<String, Any>,
    headers: Map<String, Any>?,
    cache: Boolean,
    typeRef: TypeReference<Any?>,
): Flow<Any?> = flow {
    val json = try {
        api.doFetch(method = "POST", url = endpoint, params = body, headers = headers.orEmpty() as Map<String, String>, useCache = cache)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any failure other than cancellation becomes null, which selects the one-time stored
        // lookup below.
        null
    }

    if (cache && json != null) {
        // Keep observing the stored response for this request
        val stableHash = body.hashCode()
        val appIdPid = if (api.hasActiveEvent) api.event.appEIDPID.orEmpty() else ""
        val responseTypeRef = object : TypeReference<Any?>() {}
        // Repeated identical rows are skipped and rows with null JSON are dropped, with upstream
        // work running on the API dispatcher.
        emitAll(
            api.database.dao()
                .getResponseFlow(endpoint, stableHash, appIdPid)
                .distinctUntilChanged()
                .mapNotNull { it?.responseJson }
                .map { ApiClient.mapper.readValue(it, responseTypeRef) }
                .flowOn(api.dispatcher)
        )
    } else {
        // Request failed or caching is off: emit the stored response once, if any
        val appIdPid = if (api.hasActiveEvent) api.event.appEIDPID.orEmpty() else ""
        val cached = api.database.dao().getResponse(endpoint, body.hashCode(), appIdPid)
        if (cached != null) {
            val mapper = ApiClient.mapper
            emit(mapper.readValue(cached.responseJson, typeRef))
        }
    }
}
