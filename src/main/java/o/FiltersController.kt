package o

import app.Injection
import com.prirero.android.models.result.NetworkResult
import common.EventRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The filters chosen in the app's paged lists, kept by the path each list pages from, so that the
 * filters screen and the list share them; and the loading of a list's filter options.
 */
class FiltersController(private val repository: EventRepository = Injection.provideEventRepository()) {

    /** Data source path to the options chosen for it. */
    val groups = MutableStateFlow<Map<String, FilterGroup>>(emptyMap())

    fun clearSelection(key: String) {
        groups.update { it - key }
    }

    /**
     * Fetches [path] from the current event's node and reads, for each of [filters] (by its "key"),
     * the option values the answer lists under that key. Null when there is no event or the fetch fails.
     */
    suspend fun load(path: String, filters: List<Map<String, Any>>): FilterState? {
        if (!repository.hasCurrentEvent) return null
        val url = "${repository.currentEvent.nodeApiUrl}/${path.removePrefix("/")}"
        val result = withContext(repository.dispatcher) { repository.fetchSession(url) }
        if (result !is NetworkResult.Success) return null
        val available = filters.mapNotNull { it["key"] as? String }.associateWith { key ->
            (result.data[key] as? List<*>)?.map { it.toString() } ?: emptyList()
        }
        return FilterState(isLoading = false, available = available, selected = emptyMap(), expandAll = true)
    }
}

private val sharedFiltersController by lazy { FiltersController() }

/** The one controller the lists and the filters screen share. */
fun defaultFiltersController(): FiltersController = sharedFiltersController
