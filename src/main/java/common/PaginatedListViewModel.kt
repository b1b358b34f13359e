package common

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.Injection
import com.prirero.android.fragments.paginatedlist.PaginatedListError
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.FilterGroup
import o.FiltersController
import o.OptionsFlow
import o.defaultFiltersController

/**
 * A list paged from the current event's node (the doc's remote_ds "path"), filtered by the search
 * text and by the filters chosen for that path on the filters screen. Each page ends with a
 * bookmark that asks for the next one.
 */
class PaginatedListViewModel(
    navDoc: DecoratedNavDoc,
    val filterHolder: FiltersController = defaultFiltersController(),
    private val repository: EventRepository = Injection.provideEventRepository(),
) : ViewModel() {

    class Factory(private val navDoc: DecoratedNavDoc) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaginatedListViewModel(navDoc) as T
    }

    /** [loading] until the first page of the current search and filters is in. */
    data class UiState(val loading: Boolean = true, val pagingData: PagingData<BaseRowInfo>? = null)

    private val path: String = navDoc.remoteDs?.get("path") as? String ?: ""

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /** The filters chosen for this list's path. */
    val filterState: StateFlow<FilterGroup> = OptionsFlow(filterHolder.groups, path)
        .stateIn(viewModelScope, SharingStarted.Eagerly, filterHolder.groups.value[path] ?: FilterGroup(emptyMap()))

    /** A pull-to-refresh: true shows the refresh indicator until the list's first page is in again. */
    val refreshRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Asks for the list to be fetched again from its first page. */
    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val dataInvalidated: Flow<Unit> = reloadRequests

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshRequests.collect { _isRefreshing.value = it }
        }
        viewModelScope.launch {
            combine(searchQuery, filterState) { search, group -> search to group.filters }
                .distinctUntilChanged()
                .collectLatest { (search, filters) ->
                    _uiState.value = UiState(loading = true)
                    Pager(PagingConfig(pageSize = PAGE_SIZE)) { RemotePagingSource(search, filters) }.flow
                        .cachedIn(this)
                        .collect { data -> _uiState.update { it.copy(pagingData = data) } }
                }
        }
    }

    fun onSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * The pages of one search and filter choice, read from the node as `<path>?bookmark=&search=`
     * with each chosen filter as one parameter whose values are joined with commas. A row shows
     * its document's own title, subtitle and image.
     */
    private inner class RemotePagingSource(
        private val search: String,
        private val filters: Map<String, List<String>>,
    ) : PagingSource<String, BaseRowInfo>() {

        // Every refresh starts over from the first page.
        override fun getRefreshKey(state: PagingState<String, BaseRowInfo>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseRowInfo> {
            val result = loadPage(params.key)
            if (params is LoadParams.Refresh) {
                _uiState.update { it.copy(loading = false) }
                _isRefreshing.value = false
            }
            return result
        }

        private suspend fun loadPage(bookmark: String?): LoadResult<String, BaseRowInfo> {
            if (!repository.hasCurrentEvent) return LoadResult.Error(Throwable("Event url is empty"))
            val url = Uri.parse(repository.currentEvent.nodeApiUrl).buildUpon()
                .appendEncodedPath(path.removePrefix("/"))
                .apply {
                    bookmark?.takeIf { it.isNotEmpty() }?.let { appendQueryParameter("bookmark", it) }
                    search.takeIf { it.isNotEmpty() }?.let { appendQueryParameter("search", it) }
                    filters.filterValues { it.isNotEmpty() }.forEach { (key, values) ->
                        appendQueryParameter(key, values.joinToString(","))
                    }
                }
                .build().toString()
            return when (val result = withContext(repository.dispatcher) { repository.fetchSession(url) }) {
                is NetworkResult.Error -> LoadResult.Error(result.exception)
                NetworkResult.Loading -> LoadResult.Error(Throwable("Loading shouldn't be emitted in RemotePagingSource"))
                is NetworkResult.Success -> {
                    val docs = (result.data["documents"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()
                        ?: return LoadResult.Error(Throwable("Could not calculate row info"))
                    when {
                        docs.isNotEmpty() -> LoadResult.Page(
                            docs.map(::rowInfo),
                            prevKey = null,
                            nextKey = (result.data["bookmark"] as? String)?.takeIf { it.isNotEmpty() },
                        )
                        // An empty page says why it is empty; search comes before filters.
                        search.isNotEmpty() -> LoadResult.Error(PaginatedListError.NoResultsForSearchQuery)
                        filters.any { it.value.isNotEmpty() } -> LoadResult.Error(PaginatedListError.NoResultsForFilters)
                        else -> LoadResult.Error(PaginatedListError.NoData)
                    }
                }
            }
        }

        private fun rowInfo(doc: Map<String, Any?>) = BaseRowInfo().apply {
            title = doc["title"]?.toString()
            subtitle = doc["subtitle"]?.toString()
            image = doc["img"]?.toString()
            rawData = RenderValues(mapOf("doc" to doc, "_id" to (doc["_id"] ?: "")))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
