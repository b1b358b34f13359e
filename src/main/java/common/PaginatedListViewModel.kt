package common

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
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.FilterOptionsRepository
import o.OptionSet
import o.OptionsFlow
import o.SearchPagingSource
import o.defaultFiltersController

/**
 * A list paged from the current event's node (the doc's remote_ds "path"), filtered by the search
 * text and by the filters chosen for that path on the filters screen, through the doc's
 * [SearchPagingSource]: each page ends with a bookmark that asks for the next one.
 */
class PaginatedListViewModel(
    private val navDoc: DecoratedNavDoc,
    val filterHolder: FilterOptionsRepository = defaultFiltersController(),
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
    val filterState: StateFlow<OptionSet> = OptionsFlow(filterHolder.options, path)
        .stateIn(viewModelScope, SharingStarted.Eagerly, filterHolder.options.value[path] ?: OptionSet(emptyMap()))

    /** A pull-to-refresh: true shows the refresh indicator until the list's first page is in again. */
    val refreshRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Asks for the list to be fetched again from its first page. */
    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A new search or filter choice: the list loads again from its first page. */
    private val choiceChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The list's pages are stale: the screen refreshes its adapter, which pages the list anew. */
    val dataInvalidated: Flow<Unit> = merge(reloadRequests, choiceChanges)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshRequests.collect { _isRefreshing.value = it }
        }
        // One pager for the list (the screen presents its data once); each of its sources pages
        // the search and filters chosen when the list is (re)loaded.
        viewModelScope.launch {
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { RemotePagingSource(searchQuery.value, filterState.value.filters) }.flow
                .cachedIn(viewModelScope)
                .collect { data -> _uiState.update { it.copy(pagingData = data) } }
        }
        viewModelScope.launch {
            combine(searchQuery, filterState) { search, group -> search to group.filters }
                .distinctUntilChanged()
                .drop(1)
                .collect {
                    _uiState.update { it.copy(loading = true) }
                    choiceChanges.emit(Unit)
                }
        }
    }

    fun onSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * The pages of one search and filter choice, as the doc's search source reads them from the
     * node; the first page in ends the loading and refresh indicators.
     */
    private inner class RemotePagingSource(
        search: String,
        filters: Map<String, List<String>>,
    ) : PagingSource<String, BaseRowInfo>() {
        private val source = SearchPagingSource(navDoc, repository, path, search, filters)

        override fun getRefreshKey(state: PagingState<String, BaseRowInfo>): String? = source.getRefreshKey(state)

        override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseRowInfo> {
            val result = source.load(params)
            if (params is LoadParams.Refresh) {
                _uiState.update { it.copy(loading = false) }
                _isRefreshing.value = false
            }
            return result
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
