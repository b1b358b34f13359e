/*
 * Fetches a response with a POST through the client, then emits what the client's database holds
 * for the url, the headers' hash code and the current app event id. With caching on and a fetched
 * body, it emits each distinct stored value as it changes; otherwise it emits the stored response
 * once, or nothing when there is none.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import common.RequestClient

suspend fun FlowCollector<List<Map<String, Any>>>.loadResponse(
  cache: Boolean,
  client: RequestClient,
  url: String,
  headers: Map<String, Any>,
  reference: TypeReference<List<Map<String, Any>>>,
  params: Map<String, Any>
) {
  // Any exception from the fetch becomes null, which sends control to the one-shot read below.
  val json = client.runCatching {
    doFetch("POST", url, headers, params as Map<String, String>, cache)
  }.getOrDefault(null)

  if (cache && json != null) {
    // event is lateinit and may not have been set yet
    val appEventId = try {
      client.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
      ""
    }
    val status = headers.hashCode()
    val flow =
      DecodedResponseFlow(
        client.database.dao().getResponseFlow(url, status, appEventId)
          .distinctUntilChanged()
          .map { it?.responseJson },
        object : TypeReference<List<Map<String, Any>>>() {}
      ).flowOn(client.dispatcher)

    return emitAll(flow)
  }

  val appEventId = try {
    client.event.appEIDPID
  } catch (e: UninitializedPropertyAccessException) {
    ""
  }
  val response = client.database.dao().getResponse(url, headers.hashCode(), appEventId) ?: return

  emit(RequestClient.objectMapper().readValue(response.responseJson, reference))
}
