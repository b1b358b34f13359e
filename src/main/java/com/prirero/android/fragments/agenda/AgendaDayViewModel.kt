/*
 * Exposes a paged stream of agenda rows for one day, read through SessionsPagingSource from the
 * given provider, first page and offline flag. The Pager builds a fresh source from those same
 * three values whenever it needs one, and cachedIn keeps loaded pages shared across collectors
 * until the ViewModel is cleared.
 */
package com.prirero.android.fragments.agenda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import kotlinx.coroutines.flow.Flow

class AgendaDayViewModel(
    val agendaProvider: AgendaProvider,
    val firstPage: Map<String, Any>,
    val isInOfflineMode: Boolean
) : ViewModel() {

    // Falls back to 50 when "limit" is missing or not an Int
    val pageSize: Int = (firstPage["limit"] as? Int) ?: 50

    /**
     * With the default size of 50, the integer division gives a prefetch distance of 12 rows, and
     * the first load also fetches 50.
     */
    private val pagingConfig = PagingConfig(
        pageSize = pageSize,
        prefetchDistance = pageSize / 4,
        enablePlaceholders = false,
        initialLoadSize = pageSize
    )

    val flow: Flow<PagingData<BaseAgendaRowInfo>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            SessionsPagingSource(
                agendaProvider = agendaProvider,
                firstPage = firstPage,
                isInOfflineMode = isInOfflineMode
            )
        }
    ).flow.cachedIn(viewModelScope)

    class Factory(
        private val agendaProvider: AgendaProvider,
        private val firstPage: Map<String, Any>,
        private val isInOfflineMode: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this returns an AgendaDayViewModel whatever modelClass
            // asks for.
            return AgendaDayViewModel(agendaProvider, firstPage, isInOfflineMode) as T
        }
    }
}
