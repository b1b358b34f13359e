/*
 * Loads pages of search results for a paging list. Each load builds a URL from the current event's
 * node API URL, the path, an optional bookmark, the search text and the filters. It fetches that
 * URL on the service's dispatcher and turns the returned documents into row infos. The response's
 * bookmark becomes the next key, so paging only moves forward. An empty page is reported as an
 * error chosen by whether search or filters were set.
 */
package o

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.EventRepository as Service
import com.prirero.android.fragments.paginatedlist.PaginatedListError
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import kotlin.text.removePrefix
import kotlinx.coroutines.withContext

internal class SearchPagingSource(
    doc: RenderableNavDoc,
    private val service: Service,
    private val path: String,
    private val search: String,
    private val filters: Map<String, List<String>>
) : PagingSource<String, BaseRowInfo>() {
    private val rowInfoFactory = RowInfoFactory<BaseRowInfo>(doc)

    // Empty when the service has no event yet.
    private val eventUrl: String = if (service.hasCurrentEvent) {
        val event = service.event
        event.nodeApiUrl
    } else {
        ""
    }

    /**
     * Refresh always restarts from the first page, because load treats an empty key the same as no
     * key.
     */
    override fun getRefreshKey(state: PagingState<String, BaseRowInfo>): String = ""

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseRowInfo> {
        return when {
            eventUrl.isEmpty() -> {
                LoadResult.Error(Throwable("Event url is empty"))
            }
            else -> {
                val bookmark = params.key?.takeIf { it.isNotEmpty() }
                // The path loses any leading slash before it is appended to the event URL.
                val url = Uri.parse(eventUrl)
                    .buildUpon()
                    .appendEncodedPath(path.removePrefix("/"))
                    .apply {
                        bookmark?.let { appendQueryParameter("bookmark", it) }
                        search.takeIf { it.isNotEmpty() }?.let { appendQueryParameter("search", it) }
                        filters.takeIf { it.isNotEmpty() }?.forEach {
                            if (it.value.isNotEmpty()) {
                                // Each value goes through Uri.encode before the values are joined
                                // with commas. A filter with an empty value list adds no
                                // parameter.
                                appendQueryParameter(it.key, it.value.joinToString(separator = ",") { segment -> Uri.encode(segment) })
                            }
                        }
                    }
                    .build()
                    .toString()

                when (val result = withContext(service.dispatcher) { service.fetchSession(url) }) {
                    is NetworkResult.Error -> LoadResult.Error(result.exception)
                    NetworkResult.Loading -> LoadResult.Error(Throwable("Loading shouldn't be emitted in RemotePagingSource"))
                    is NetworkResult.Success -> {
                        // If "documents" is missing or is not a list, docs is null and the load
                        // ends in the row-info error below.
                        val docs = (result.data["documents"] as? List<Map<String, Any?>>)
                        // The factory gets each document under "doc" plus its _id, defaulting to
                        // an empty string; documents it maps to null are dropped.
                        val infos = docs?.mapNotNull { rowInfoFactory(mapOf("doc" to it, "_id" to (it["_id"] ?: ""))) }
                        if (infos != null) {
                            if (infos.isNotEmpty()) {
                                // Only a non-empty string bookmark becomes the next key; a null
                                // next key tells the pager there are no more pages.
                                val paginationKey = when (val key = result.data["bookmark"]) {
                                    is String -> key.takeIf { it.isNotEmpty() }
                                    else -> null
                                }
                                LoadResult.Page(infos, null, paginationKey)
                            } else {
                                // Search takes precedence over filters. A filter map counts as set
                                // even when all its value lists are empty.
                                when {
                                    search.isNotEmpty() -> LoadResult.Error(PaginatedListError.NoResultsForSearchQuery)
                                    filters.isNotEmpty() -> LoadResult.Error(PaginatedListError.NoResultsForFilters)
                                    else -> LoadResult.Error(PaginatedListError.NoData)
                                }
                            }
                        } else {
                            LoadResult.Error(Throwable("Could not calculate row info"))
                        }
                    }
                }
            }
        }
    }
}
