/*
 * Fetches a POST response and then emits cached data stored for the same URL, body hash and app
 * event key. When a refresh is requested and the fetch returns a string, it keeps emitting each
 * changed cached row, read as the requested type on the client's dispatcher. Otherwise it emits
 * the stored row once, or nothing if there is none. Fetch failures are caught and handled like a
 * missing response.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class CachedResponseFlow(
    private val refreshFirst: Boolean,
    private val client: Client,
    private val requestUrl: String,
    private val requestBody: Map<Any?, *>,
    private val responseType: TypeReference<*>,
    private val headers: Map<Any?, *>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val responseJson = try {
            // The safe cast turns a non-string result into null as well, so the refresh branch is
            // skipped.
            client.doFetch("POST", requestUrl, requestBody as Map<String, Any>, headers as Map<String, String>, refreshFirst) as? String
        } catch (throwable: Throwable) {
            null
        }

        // Lookups key on URL, body hashCode and this value together, so a different event identity
        // reads a different cached row.
        val appEidPid = client.event?.appEIDPID ?: ""

        when {
            // A successful refresh switches to observing the cached response.
            refreshFirst && responseJson != null -> {
                collector.emitAll(
                    client.database
                        .dao()
                        .getResponseFlow(requestUrl, requestBody.hashCode(), appEidPid)
                        .distinctUntilChanged()
                        .responseJson()
                        .readValue(responseType)
                        .flowOn(client.dispatcher)
                )
            }

            else -> {
                // With no cached row the call returns without emitting, so collectors see an empty
                // flow.
                val cachedResponse =
                    client.database.dao().getResponse(requestUrl, requestBody.hashCode(), appEidPid)
                        ?: return

                collector.emit(
                    Client.objectMapper().readValue(
                        cachedResponse.responseJson,
                        responseType
                    )
                )
            }
        }
    }
}
