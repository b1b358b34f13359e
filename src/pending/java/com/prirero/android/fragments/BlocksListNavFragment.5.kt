package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnCloseListener
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.AppContextProvider
import shared.BlocksListNavView
import shared.BroadcastManager
import shared.EndlessScrollListener
import o.ItemSwipeHelper
import shared.KeyboardUtils
import shared.LifecycleScopes
import shared.MenuItemHelper
import shared.NavAppReloadReceiver
import shared.NetworkUtils

/**
 * Handles a NavDoc fragment with a list of Blocks
 */
class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {
  /**
   * The full list of blocks in the NavDoc
   */
  lateinit var blocks: MutableList<BlockInfo<*, *>>
  /**
   * The constantly updated collection of blocks that are bound to the adapter
   */
  val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()
  /**
   * The full list of blocks to search in the NavDoc
   */
  lateinit var searchBlocks: MutableList<BlockInfo<*, *>>
  /**
   * The RecyclerView adapter in charge of binding the items to the list
   */
  lateinit var adapter: BlocksListRecyclerAdapter
  /**
   * The current search in the list (if any)
   */
  private var searchQuery: String? = null
  /**
   * The current MenuItem for the SearchView
   */
  private var searchMenuItem: MenuItem? = null
  /**
   * SearchView inflated on the top navigation bar
   */
  private var searchView: SearchView? = null
  /**
   * The EndlessScrollListener that will handle infinite scrolling of the list
   */
  private val scrollListener = EndlessScrollListener()
  /**
   * Boolean flag to stop it from executing again
   */
  private var isBusy = false
  /**
   * The ItemTouchHelper that handles swiping an item
   */
  private val itemTouchHelper: ItemSwipeHelper
  /**
   * BroadcastReceiver to update adapter from anywhere
   */
  private val updateAdapterReceiver: BroadcastReceiver
  /**
   * Initial option menu
   */
  override fun setNavMenu() {
    val menu = inflateMenu(R.menu.list_nav_options)
    if (menu != null) {
      var searchable = false
      hideFiltersMenu(menu)
      if (navDoc != null) {
        searchable = (navDoc as BlocksListNavDoc).isSearchable
      }
      searchMenuItem = menu.findItem(R.id.menu_search)
      // Search stays hidden when the NavDoc is not searchable or is still null, since searchable
      // then keeps its false default.
      if (!searchable) {
        searchMenuItem?.isVisible = false
      }
      // A searchable NavDoc whose menu has no search item skips the title, SearchView setup and
      // tinting, but still runs the base menu setup.
      if (searchable && searchMenuItem == null) {
        super.setNavMenu()
        return
      }
      if (searchable) {
        searchMenuItem!!.title = trHelper.get("general.search") as CharSequence
        initSearchView()
      }
      Themer.tintMenu(menu, ContrastModeColor.Primary)
    }
    super.setNavMenu()
  }

  private fun hideFiltersMenu(menu: Menu) {
    menu.findItem(R.id.menu_filtering_trigger)?.isVisible = false
  }
  /**
   * Initializes the SearchView from the top navigation bar
   */
  private fun initSearchView() {
    searchView = MenuItemHelper.getActionView(searchMenuItem) as SearchView
    searchView?.let { Themer.tintSearchView(it, ContrastModeColor.Primary) }
    searchView!!.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_FILTER
    searchView!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

    searchView!!.maxWidth = android.R.attr.width
    // Add the search view listeners
    addSearchViewListeners()
    // In case there was a search active
    showSearchTextIfNecessary()

  }

  /**
   * Add two listeners to the search view: one that detects when the searchview is closed
   * and another that handles text changes
   */
  private fun addSearchViewListeners() {
    // Restarts the navigation to its original state
    searchView!!.setOnCloseListener(OnCloseListener {
      showOriginalBlocks()
      // Returning false lets the SearchView run its own default close handling after the list is
      // restored.
      false
    })

    searchView!!.setOnQueryTextListener(object : OnQueryTextListener {
      override fun onQueryTextChange(newText: String): Boolean {
        // Typing only records the text; no reload happens until the query is submitted.
        searchQuery = newText
        return true
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        KeyboardUtils.hideKeyboardFromFocus(activity)
        //No internet case
        if (NetworkUtils.isConnected()) {
          // Submitting searches with the text last stored by onQueryTextChange, not the submitted
          // argument; both normally hold the same text.
          search(searchQuery)
          searchView!!.clearFocus()
        } else {
          val noInternetDialog = NoInternetDialog()
          // Offline, dismissing the dialog empties the query and collapses the SearchView, so no
          // stale text stays in the bar.
          noInternetDialog.setNoInternetDialogListener { searchView?.let {
            it.setQuery("", false)
            it.isIconified = true
          } }
          noInternetDialog.show(fragmentManager!!, "no_internet_dialog")
        }
        return true
      }
    })
  }

  /**
   * Stores the query and reloads the filtered blocks
   */
  private fun search(query: String?) {
    searchQuery = query
    navView?.let {
      BlocksListNavView.dispatch(arrayOf<Any>(it), -1316612374, 1316612374, System.identityHashCode(it))
    }

    // Get the new items for the query
    loadBlocks()
  }

  /**
   * Goes back to the original list: called when the
   * search is closed and the original navigation is restored.
   */
  private fun showOriginalBlocks() {
    // Delete search parameter
    (navDoc as BlocksListNavDoc).dataSource.params.remove("search")
    searchQuery = null
    // Clear search blocks list
    searchBlocks.clear()
    // The adapter is refilled with the full block list right away, so the list shows content while
    // the reload runs.
    adapterCollection.clear()
    adapterCollection.addAll(blocks)
    adapter.notifyDataSetChanged()
    navView?.setIconSize()

    loadBlocks(false)
  }
  /**
   * Prefills the SearchView with the current search (if any)
   */
  fun showSearchTextIfNecessary() {
    // Only a non-null, non-empty query reopens the SearchView; clearing focus keeps the keyboard
    // from popping up on restore.
    if (!TextUtils.isEmpty(searchQuery)) {
      searchView!!.setQuery(searchQuery, false)
      searchView!!.setIconified(false)
      searchView!!.clearFocus()
    }
  }

  fun refreshPage() {
    // A refresh while busy is dropped, and the spinner is stopped so pull-to-refresh does not keep
    // spinning.
    if (!this.isBusy) {
      onReloadTriggered()
      LifecycleScopes.getScope(lifecycle).launch {
        // onDsResult runs after maxRefreshTime whether or not a data source result came back.
        delay(maxRefreshTime)
        onDsResult()
      }
    } else navView?.getRefreshLayout()?.setRefreshing(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the swipe helper, unregistering the receiver and stopping the pending scroll task
    // keeps them from reaching the destroyed view.
    itemTouchHelper.attachToRecyclerView(null)
    BroadcastManager.getInstance(AppContextProvider.instance.getContext() as Context)
        .unregisterReceiver(updateAdapterReceiver)
    scrollListener.currentTask.get()?.stop()
    // Listeners are cleared so the SearchView no longer calls back into this fragment after its
    // view is gone.
    if (searchView != null) {
      searchView!!.setOnCloseListener(null)
      searchView!!.setOnQueryTextListener(null)
      searchView!!.setOnSearchClickListener(null)
      searchView = null
    }
    navView = null
    searchMenuItem = null
  }

  override val appReloadReceiver: BaseAppReloadReceiver
    get() = object : NavAppReloadReceiver() {
      override fun onDocumentChanged(broadCastData: HashMap<String, Any>) {
        this@BlocksListNavFragment.onReloadTriggered()
      }

      override fun onNotify() {
        this@BlocksListNavFragment.onReloadTriggered()
      }

      override fun onNotificationData(action: String, dataBundle: HashMap<String, Any>) {
        this@BlocksListNavFragment.onNotificationData(action, dataBundle)
      }

      override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
      }
    }


  companion object {
    private var factorySeed = 0
    private var encodedBytes: ByteArray? = null
    private var voipSeed = 0
    private var ignoreSeed = 0
    private var connectivitySeed = 0
    private var blurSeed = 0
  }
}
