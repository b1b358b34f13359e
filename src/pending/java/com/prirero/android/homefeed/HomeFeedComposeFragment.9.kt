package com.prirero.android.homefeed

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.StateFactory

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

  data class BlocksListStateHolder(
    private val doc: BlocksListNavDoc,
    val pullToRefreshEnabled: Boolean = doc.isPullToRefreshEnabled(),
    var hasToolbar: Boolean = doc.toolbar.isNotEmpty(),
    val searchable: Boolean = doc.isSearchable(),
    var navigationBarActions: List<NavigationBarAction> = doc.navigationBarActions ?: emptyList()
  ) : Parcelable {

    /**
     * This state is not written to the parcel, so after restore it starts again as an empty
     * string.
     */
    val state = StateFactory.mutableStateOf("")

    /**
     * Fields are written in the exact order createFromParcel reads them, so adding, removing or
     * reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
      writeSerializable(doc)
      writeInt(if (pullToRefreshEnabled) 1 else 0)
      writeInt(if (hasToolbar) 1 else 0)
      writeInt(if (searchable) 1 else 0)
      // The count goes before the entries so the reader knows how many to read back. An empty list
      // writes only a zero.
      writeInt(navigationBarActions.size)
      navigationBarActions.forEach { writeSerializable(it) }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BlocksListStateHolder> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        val doc = readSerializable() as BlocksListNavDoc
        // Booleans are stored as ints: 1 for true and 0 for false. Any nonzero value reads back as
        // true.
        val pullToRefreshEnabled = readInt() != 0
        val hasToolbar = readInt() != 0
        val searchable = readInt() != 0
        val actionsSize = readInt()
        // Entries are added as read, without a type check
        val actions = ArrayList<Any?>(actionsSize).apply {
          for (i in 0 until actionsSize) add(readSerializable())
        }
        @Suppress("UNCHECKED_CAST")
        BlocksListStateHolder(doc, pullToRefreshEnabled, hasToolbar, searchable, actions as List<NavigationBarAction>)
      }

      override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder?>(size)
    }
  }

  private val viewModel by viewModels<BlocksListViewModel> { Section.RESOLVER() }

  private val navigationService by service<NavigationService>()

  override fun getScreenType() = ScreenType.FEED_V2

  override fun isAuthenticationRequired() = false

  override fun isFetchingDoc() = false

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    // Each event goes to the list or search handler according to its collection type.
    viewModel.events.onEach { event ->
      when (event.collectionType) {
        BlocksListEvent.CollectionType.LIST -> handleBlocksListViewModelEvent(event)
        BlocksListEvent.CollectionType.SEARCH -> handleBlocksSearchViewModelEvent(event)
      }
    }.launchIn(lifecycleScope)

    return ComposeView(context = requireContext()).apply {
      setContent {
        // With no state holder, pull-to-refresh and the toolbar default to off and no navigation
        // actions are shown.
        MainContainer(
          state = viewModel.state,
          isSearchMode = viewModel.searchMode,
          pullToRefreshEnabled = stateHolder?.pullToRefreshEnabled ?: false,
          hasToolbar = stateHolder?.hasToolbar ?: false,
          toolbarColor = remember(doc) { doc.getToolbarColor() },
          onToolbarMenuClicked = remember { { onMenuClick() } },
          onSearchActionClicked = remember { { onSearchClick() } },
          onToolbarActionClicked = remember {
            { action ->
              viewModel.submit(event = MainContainerEvent.ToolbarActionClicked(action = action))
            }
          },
          onSearchQuerySubmitted = ::onQuerySubmitted,
          onMainContainerEvent = { event ->
            when (event) {
              is MainContainerEvent.ApplyFilterClicked -> applyFilters(event.filters)

              is MainContainerEvent.PaulToRefreshTriggered -> if (!viewModel.searchMode) {
                // Outside search mode the shared refresh event is submitted. In search mode the
                // received event is forwarded unchanged.
                viewModel.submit(event = MainContainerEvent.PaulToRefreshTriggered)
              } else {
                viewModel.submit(event = event)
              }

              else -> viewModel.submit(event = event)
            }
          },
          navigationBarActions = stateHolder?.navigationBarActions ?: emptyList()
        )
      }
    }
  }

  companion object
}
