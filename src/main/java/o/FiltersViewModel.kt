/*
 * Holds the filter screen's state for one NavDoc. On creation it reads the filter definitions from
 * the document and asks the options repository for the choices at the filter path. It then
 * publishes the result through uiState, which callers read as state. The filters map is seeded
 * from the repository's stored options for dsPath.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prirero.android.models.navdoc.NavDoc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FiltersViewModel(
    private val navDoc: NavDoc,
    val filtersController: FilterOptionsRepository = defaultFiltersController()
) : ViewModel() {

    /**
     * A missing map, a missing key or a non-string value all fall back to an empty path.
     */
    private val filtersPath: String = navDoc.remoteDsFilters?.get("path") as? String ?: ""
    val dsPath: String = navDoc.remoteDs?.get("path") as? String ?: ""
    val uiState = MutableStateFlow(FilterState.initial())
    val state: StateFlow<FilterState> = uiState.asStateFlow()
    var filters: MutableMap<String, List<String>> = mutableMapOf()

    var isDirty = false

    class Factory(private val navDoc: NavDoc) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(c: Class<T>): T {
            return FiltersViewModel(navDoc) as T
        }
    }

    init {
        viewModelScope.launch {
            // Without a filters list the coroutine ends here, and uiState keeps its initial value.
            val filters = navDoc.remoteDsFilters?.get("filters") as? List<Map<String, Any>> ?: return@launch
            uiState.emit(FilterState.initial())
            // Only entries whose key is a String are requested; a null fetch result leaves
            // newState null, so no loaded state is emitted.
            var newState = filtersController.fetchOptions(filtersPath, filters.mapNotNull { it["key"] as? String })
                ?.let { FilterState(isLoading = false, available = it.filters, selected = emptyMap(), expandAll = true) }
            // Stored options are looked up under dsPath, not filtersPath; an empty OptionSet is
            // used when none exist.
            val currentFilters = filtersController.options.value[dsPath] ?: OptionSet(emptyMap())
            this@FiltersViewModel.filters = currentFilters.filters.toMutableMap()
            if (newState != null) {
                uiState.emit(FilterState.update(newState, OptionSet(this@FiltersViewModel.filters.toMutableMap())))
            }
        }
    }
}
