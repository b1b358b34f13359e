/*
 * Fetches blocks with a POST and emits either a live stream of decoded cached responses after a
 * successful network fetch, or one cached response decoded with the caller's type reference.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import core.CachedApiClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T : Any> FlowCollector<Any>.loadBlocks(
    api: CachedApiClient,
    url: String,
    params: Map<String, Any>,
    reference: TypeReference<T>,
    headers: Map<String, String>,
    preferNetwork: Boolean) {
  // Any failure except cancellation becomes null, which routes control to the one-shot cache read.
  val response =
      try {
        api.doFetch("POST", url, params, headers, preferNetwork)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        null
      }
  if (preferNetwork && response != null) {
    // The event is a lateinit property; an empty id is used until it is set.
    val eid =
        try {
          api.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
          ""
        }
    // Rows are keyed by url, the params hash and the event id; Map hashes ignore entry order, so
    // {a=1,b=2} matches {b=2,a=1}.
    val responseFlow = CachedResponseFlow(api.database
        .dao()
        .getResponseFlow(url, params.hashCode(), eid)
        .distinctUntilChanged())
    // emitAll suspends here while the database flow runs.
    emitAll(JsonDecodingFlow(responseFlow, BlockInfoListTypeReference()).flowOn(api.dispatcher))
  } else {
    val eid =
        try {
          api.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
          ""
        }
    // Without a cached row nothing is emitted.
    val cached = api.database.dao().getResponse(url, params.hashCode(), eid) ?: return
    emit(CachedApiClient.objectMapper().readValue(cached.responseJson, reference))
  }
}
