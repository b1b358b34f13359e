/*
 * Builds the state of an offline home screen. On creation it reads the repository's event and
 * menu, keeps the item rows that the offline data repository reports as available, and publishes
 * the banner URL plus tab bar rows, followed by those items, into a state flow. refresh raises a
 * refreshing flag, runs the connection state provider, then lowers the flag. The nested factory
 * builds the view model from the service locator.
 */
package o

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import common.ConnectionStateProvider
import common.DefaultDependencies as ServiceLocator
import common.OfflineDataRepository
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MenuViewModel(
    private val repository: MenuRepository,
    private val offlineDataRepository: OfflineDataRepository,
    private val connectionStateProvider: ConnectionStateProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts not refreshing, with an empty banner and no navigation rows, until the init coroutine
     * publishes.
     */
    val state = MutableStateFlow(OfflineHomeState(false, "", emptyList()))

    init {
        viewModelScope.launch {
            // When the event isn't initialized nothing is published, so the state keeps its empty
            // defaults.
            repository.takeIf { it.isEventInitialized }?.event?.let { event ->
                val menuItems = repository.getMenu()
                    ?.filterIsInstance<ItemRow>()
                    ?.filter { offlineDataRepository.isAvailableOffline(it) }
                    .orEmpty()
                state.value = state.value.copy(
                    bannerUrl = event.offlineBannerUrl.orEmpty(),
                    navigationElements = ((event.bottomBarItems as? Map<*, *>)?.get("items") as? List<Map<String, Any?>>)
                        ?.mapNotNull { rowFor(it) }
                        ?.filterIsInstance<TabBarItemRow>()
                        .orEmpty() +
                            menuItems
                )
            }
        }
    }

    fun refresh() {
        state.value = state.value.copy(refreshing = true)
        viewModelScope.launch {
            connectionStateProvider.execute()
            // Hide again after two seconds
            delay(2000)
            state.value = state.value.copy(refreshing = false)
        }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        public override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Returns a MenuViewModel whatever modelClass requests, cast to T.
            return MenuViewModel(
                ServiceLocator.menuRepository(),
                ServiceLocator.offlineDataRepository(),
                ServiceLocator.connectionStateProvider(),
                handle
            )
                    as T
        }
    }
}
