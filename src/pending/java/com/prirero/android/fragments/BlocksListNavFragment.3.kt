package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.modules.qrscanner.ScannerNavFragment
import o.ActionBarHost
import common.ApplicationProvider
import common.BlocksListNavView
import common.DataObserver
import o.ItemSwipeHelper
import common.LocalBroadcastManager
import common.PaginationScrollListener
import common.UiEnvironment

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

  var adapter: BlocksListRecyclerAdapter? = null

  var blocks: MutableList<BlockInfo<*, *>>? = null
  var searchBlocks: MutableList<BlockInfo<*, *>>? = null
  val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()

  private var initialPaginationInfo: Any? = null

  private var dsLiveData: LiveData<MutableList<BlockInfo<*, *>>>? = null

  private var searchQuery: String? = null

  private var headerExpanded = false

  private val scrollListener = PaginationScrollListener()
  private val itemTouchHelper: ItemSwipeHelper
  private val updateAdapterReceiver: BroadcastReceiver
  private val dsObserver: DataObserver<MutableList<BlockInfo<*, *>>>

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hasToolbar = false
    // After recreation the saved query wins over the nav doc's search term.
    searchQuery = if (savedInstanceState == null) navDoc!!.searchTerm else savedInstanceState.getString("search_query")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    UiEnvironment.ensureInitialized()

    // The action string must match what the adapter broadcasts.
    LocalBroadcastManager.getInstance((ApplicationProvider.current.getApplication() as Context)).registerReceiver(
      updateAdapterReceiver,
      IntentFilter("BlocksListRecyclerAdapter#UpdateAdapter")
    )

    val view = inflateFragmentView(inflater, container, R.layout.fragment_blocks_list_nav) as ViewGroup
    navView = BlocksListNavView(this, navDoc, view)

    if (searchBlocks == null) {
      searchBlocks = ArrayList()
    }

    // A null list means first creation, the only time the data source's "page" parameter is taken
    // as the starting pagination. Otherwise the previous header state is restored.
    if (blocks == null) {
      blocks = ArrayList()
      val params = navDoc!!.dataSource.params
      if (params != null && params["page"] != null) {
        initialPaginationInfo = params["page"]
      }
    } else {
      navView?.setHeaderExpanded(headerExpanded)
    }

    // The adapter holds adapterCollection itself, so the list is refilled in place, never
    // replaced.
    if (adapter == null) {
      adapterCollection.clear()
      adapterCollection.addAll(blocks!!)

      adapter = BlocksListRecyclerAdapter(adapterCollection, navThemeDirectives)
      loadBlocks(false)
    } else {
      loadBlocks()
    }

    if (dsLiveData != null) {
      // Observing with viewLifecycleOwner ties the observer to this view, so a rebuilt view does
      // not keep the old one's observer.
      dsLiveData!!.observe(viewLifecycleOwner, dsObserver)
    }

    navView?.let {
      it.setAdapter(adapter!!)
      it.setOffsetChangedListener {
        // Expanded means not fully collapsed: with totalScrollRange 200, offset -200 gives false
        // and -50 gives true. The value is reapplied when the view is rebuilt.
        layout, offset -> headerExpanded = Math.abs(offset) != layout.totalScrollRange
      }
      it.getMediaProxy()
      it.initViews()
      val recyclerView = it.getBinding()!!.recyclerView
      recyclerView.addOnScrollListener(scrollListener.onScrollListener)
      scrollListener.attachTo(recyclerView)
      it.getBinding()?.recyclerView?.let { r -> itemTouchHelper.attachToRecyclerView(r) }
    }

    return navView?.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar = view.findViewById<View>(R.id.blocks_toolbar) as Toolbar
    setupToolbarColor(toolbar)
    setTitle()

    // Nested inside the scanner, the activity's action bar is left alone.
    parentFragment?.let {
      if (it is ScannerNavFragment) {
        return
      }
    }

    val activity = activity as? ActionBarHost
    activity?.setSupportActionBar(toolbar)
    (this.activity as? ActionBarHost)?.supportActionBar?.setDisplayHomeAsUpEnabled(hasNavIcon)
  }

}
