/*
 * Loads agenda rows page by page for the Paging library, using a map of request parameters as the
 * page key. Each load either reads the stored offline agenda for the requested start position or
 * sends a network request whose URL, headers and parameters come from the agenda data source and
 * are resolved through RenderValues. Any failure along the way, including an empty page, is logged
 * and reported to Paging as one generic error.
 */
package com.prirero.android.fragments.agenda

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.DataSource
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues

import java.lang.reflect.Method
import java.util.HashMap

import kotlin.math.sign

import kotlinx.coroutines.withContext

import app.Injection as RepositoryProvider
import common.EventRepository
import o.ReflectionCache
import o.logError
import o.renderParams
import o.renderString

class SessionsPagingSource(
    private val agendaProvider: AgendaProvider,
    private val firstPage: Map<String, Any>,
    private val isInOfflineMode: Boolean,
    private val repository: EventRepository = RepositoryProvider.provideEventRepository(),
    private val renderValues: RenderValues = RenderValues(),
) : PagingSource<Map<String, Any>, BaseAgendaRowInfo>() {

    override suspend fun load(params: LoadParams<Map<String, Any>>): LoadResult<Map<String, Any>, BaseAgendaRowInfo> {
        return try {
            // The first load has no key and falls back to firstPage; later loads receive the
            // nextPage taken from the last row of the previous page.
            val requestParams = params.key ?: firstPage
            val result = buildRequest(requestParams)
            // An empty page is treated as a failure, so Paging shows an error state rather than an
            // empty list.
            if (result.isEmpty()) {
                throw IllegalStateException("Empty list.")
            }
            // Offline mode never yields a next key, so only one page is loaded; the previous key
            // is always null, making paging forward-only.
            val nextPage = if (!isInOfflineMode) result.lastOrNull()?.nextPage else null
            LoadResult.Page(result, null, nextPage)
        } catch (e: Exception) {
            // Errors are logged and turned into a generic load error
            e.logError()
            LoadResult.Error(Exception("Impossible to load requested agenda page."))
        }
    }

    private suspend fun buildRequest(page: Map<String, Any>): List<BaseAgendaRowInfo> {
        // With no current event the result is empty, which load then turns into an error.
        val event = repository.event ?: return emptyList()
        val agendaNavDoc = agendaProvider.getAgendaNavDoc()
        val dataSource = agendaNavDoc.dataSource

        if (isInOfflineMode) {
            val sessions = event.offlineAgenda?.get("agendaSessions") as Map<String, Any?>
            // Picks the session list whose numeric key equals the page's start value, e.g. start
            // 20 selects the entry under "20"; first() throws when nothing matches, and load
            // reports that as an error.
            val offlineSessions = sessions.filterKeys { it.toInt() == page["start"] as Int }.values.first() as List<*>

            val typeReference = object : TypeReference<List<BaseAgendaRowInfo>>() {}
            val mapper = ObjectMapperFactory.getObjectMapper()
            return mapper.convertValue(offlineSessions, typeReference)
        } else {
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            val method = getRenderedString(dataSource.jsPath)

            // The request URL is built by a method looked up by reflection and cached
            val url: String = try {
                // The lookup result is cached under a fixed key, so the class is loaded and the
                // method resolved only on the first request.
                var urlBuilder = ReflectionCache.methods[-798186469]
                if (urlBuilder == null) {
                    urlBuilder = (ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 32,
                        (MotionEvent.axisFromString("") + 17089).toChar(),
                        1532 - ViewConfiguration.getZoomControlsTimeout().sign
                    ) as Class<*>).getMethod(
                        "BuiltInFictitiousFunctionClassFactory",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                    ReflectionCache.methods[-798186469] = urlBuilder
                }
                (urlBuilder as Method).invoke(null, nodeUrl, eid, method) as String
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the underlying
                // cause is rethrown when present.
                throw e.cause ?: e
            }

            val sendHeaders = getRenderedHeaders(dataSource)

            // Add "page" parameter with a key = start to match with offline sessions
            val requestedParams = HashMap<String, Any>(agendaNavDoc.dataSource.params)
            // The whole page key map is nested under "page" instead of being merged into the
            // top-level parameters.
            requestedParams["page"] = page
            agendaProvider.searchText?.let { requestedParams["search"] = it }
            agendaProvider.filters?.let { requestedParams["filters"] = it }

            // Placeholders are resolved first, then the repository prepares the rendered map for
            // sending.
            val sendParams = repository.prepareParams(getRenderedParams(requestedParams))

            // The request runs on the repository's dispatcher rather than the caller's context.
            val result = withContext(repository.dispatcher) {
                repository.request(url, sendParams, sendHeaders)
            }
            return when (result) {
                is NetworkResult.Success -> {
                    val typeReference = object : TypeReference<List<BaseAgendaRowInfo>>() {}
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    // Rows are read from the "response" field; a missing field throws and ends as
                    // a load error.
                    mapper.convertValue(result.data["response"]!!, typeReference)
                }
                is NetworkResult.Error -> throw result.exception
                else -> throw IllegalStateException("Impossible to parse query")
            }
        }
    }

    private fun getRenderedString(value: String): String {
        return renderString(
            value,
            renderValues
        )
    }

    fun getRenderedHeaders(dataSource: DataSource): Map<String, String> {
        // Resolve headers of the request with RenderValues
        val headers = HashMap<String, String>()
        // Both header names and values are rendered; a null header map gives an empty result.
        for ((key, value) in dataSource.sourceHeaders.orEmpty()) {
            headers[renderString(key, renderValues)] = renderString(value, renderValues)
        }
        return headers
    }

    fun getRenderedParams(params: Map<String, Any>): Map<String, Any> {
        return renderParams(
            params,
            renderValues
        )
    }

    /**
     * Returning null makes a refresh start again from firstPage rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Map<String, Any>, BaseAgendaRowInfo>): Map<String, Any>? = null
}
