/*
 * Shows a navigation document's remote data as a paged, pull-to-refresh list, with an empty-state
 * panel when loading fails with a list error. After the view is bound, the fragment connects the
 * adapter to the RecyclerView and collects view-model flows for invalidation, refresh state and
 * paging data. It also maps the adapter's refresh load state to either the list or the panel. The
 * options menu adds search and filter items only when navDoc.remoteDsFilters allows them. Search
 * text goes to the view model, and the filter item opens the remote filters screen.
 */
package com.prirero.android.fragments.paginatedlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.databinding.FragmentPaginatedListNavBinding
import com.prirero.android.fragments.paginatedlist.PaginatedListError.NoData
import com.prirero.android.fragments.paginatedlist.PaginatedListError.NoResultsForFilters
import com.prirero.android.fragments.paginatedlist.PaginatedListError.NoResultsForSearchQuery
import com.prirero.android.fragments.paginatedlist.filters.RemoteFiltersFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.NavDocRowAdapter as PaginatedListAdapter
import common.PaginatedListViewModel
import util.gone
import common.hideKeyboardFromFocus
import util.setVisibleOrGone
import util.show

class PaginatedListNavFrg : NavFrg<DecoratedNavDoc>(R.layout.fragment_paginated_list_nav) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentPaginatedListNavBinding? = null

    /**
     * Built from navDoc by its factory and scoped to the fragment, so the search query and filter
     * state read when the menu is built survive view recreation.
     */
    private val viewModel: PaginatedListViewModel by viewModels {
        PaginatedListViewModel.Factory(navDoc)
    }

    /**
     * Kept so the empty-state button can clear the query; stays null when search is hidden or the
     * action view is not a SearchView.
     */
    private var searchView: SearchView? = null

    /**
     * Created on first use and outlives the view, which is why onDestroyView detaches it. A row
     * click runs navDoc.navEventSpecs with that row's rawData.
     */
    private val paginatedListAdapter: PaginatedListAdapter by lazy {
        PaginatedListAdapter(navDoc).apply {
            rowClickListener = object : PaginatedListAdapter.RowClickListener {
                override fun onRowClick(item: BaseRowInfo) {
                    item?.let { info ->
                        executeEvents(navDoc.navEventSpecs, info.rawData)
                    }
                }
            }
        }
    }

    /**
     * Pauses Glide image requests while the user drags and resumes them when scrolling stops; the
     * settling state leaves them as they are.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> Glide.with(requireContext()).resumeRequests()
                RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(requireContext()).pauseRequests()
                else -> Unit
            }
        }
    }

    private val binding: FragmentPaginatedListNavBinding
        get() = _binding!!

    override fun providesOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Nothing is set up when inflateMenu returns null. Search is set up on the returned menu,
        // while filters and theming use the menu passed in.
        inflateMenu(R.menu.list_nav_options)?.run {
            initSearchMenu(this)
            initFiltersMenu(menu)
            Themer.themeMenu(menu, ContrastModeColor.Primary)
        }
    }

    private fun initSearchMenu(menu: Menu) {
        val searchMenu = menu.findItem(R.id.menu_search)
        // Search appears only when remoteDsFilters["search"] is the Boolean true.
        if (!shouldDisplaySearch()) {
            searchMenu?.isVisible = false
            return
        }

        searchView = searchMenu.actionView as? SearchView
        searchView?.run {
            Themer.themeSearchView(this, ContrastModeColor.Primary)

            // Restores a saved query after recreation. Passing true submits it, which sends it to
            // the view model again and hides the keyboard, before the view is expanded and
            // unfocused.
            if (viewModel.searchQuery.value.isNotEmpty()) {
                setQuery(viewModel.searchQuery.value, true)
                isIconified = false
                clearFocus()
            }

            // Collapses back to the icon when focus leaves an empty field.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus && query.isEmpty()) {
                    isIconified = true
                }
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onSearchQuery(query)
                    activity.hideKeyboardFromFocus()
                    clearFocus()
                    return true
                }

                // Every keystroke is forwarded; submitting also hides the keyboard and drops
                // focus.
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onSearchQuery(newText)
                    return true
                }
            })
        }
    }

    private fun initFiltersMenu(menu: Menu) {
        addFiltersMenu(menu.findItem(R.id.menu_filtering_trigger))
    }

    private fun addFiltersMenu(filterItem: MenuItem?) {
        if (filterItem == null) return

        if (!shouldAddFilterMenu()) {
            filterItem.isVisible = false
            return
        }

        // Filters count as active if any value is neither null nor empty. For example, {"a": ""}
        // gives the unselected icon and {"a": "x"} the selected one.
        val activeFilters = viewModel.filterState.value.filters.any { (_, filter) -> !filter.isNullOrEmpty() }
        val filterIcon = if (activeFilters) {
            R.drawable.ic_filter_selected
        } else {
            R.drawable.ic_filter_unselected
        }

        filterItem.setIcon(filterIcon)
        Themer.themeMenuItem(filterItem, ContrastModeColor.Primary)

        // Returning true marks the click as handled.
        filterItem.setOnMenuItemClickListener {
            showFilterFragment()
            true
        }
    }

    private fun shouldAddFilterMenu(): Boolean {
        // Needs remoteDsFilters["filters"] to be a List; a missing key or another type hides the
        // item.
        val remoteDsFilters = navDoc.remoteDsFilters?.get("filters") as? List<*> ?: return false

        // An empty filter list or a null navDoc.id also hides the item.
        return remoteDsFilters.isNotEmpty() && navDoc.id != null
    }

    private fun shouldDisplaySearch(): Boolean {
        return navDoc.remoteDsFilters?.get("search") as? Boolean ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because every later step reads the binding.
        _binding = FragmentPaginatedListNavBinding.bind(view)
        binding.themeUIForContrastMode()

        binding.refreshLayout.apply {
            // Pull-to-refresh signals both the refreshing indicator and a reload of the data.
            setOnRefreshListener {
                viewModel.refreshRequests.tryEmit(true)
                viewModel.reloadRequests.tryEmit(Unit)
            }
        }

        binding.list.apply {
            adapter = paginatedListAdapter
            addOnScrollListener(scrollListener)
            // A two-column grid when navDoc.useGridLayout() is true, otherwise a single vertical
            // column.
            layoutManager = when (navDoc.useGridLayout()) {
                true -> GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                false -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }

        // Collected only while the view is started; each emission reloads the adapter from
        // scratch.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dataInvalidated
                .collect { invalidateDataSource() }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isRefreshing
                .collect { binding.refreshLayout.isRefreshing = it }
        }

        // With collectLatest, a new UI state cancels a still-suspended submitData for the previous
        // one. A null pagingData leaves the current items in place.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                binding.loadingProgressBar.setVisibleOrGone(uiState.loading)
                uiState.pagingData?.let { paginatedListAdapter.submitData(it) }
            }
        }

        // Reacts only to the refresh part of the load state. Repeated equal states are dropped so
        // the panel is not rebuilt needlessly.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            paginatedListAdapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .collectLatest { handleLoadState(loadState = it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter, scroll listener and button listener all reference the fragment beyond the
        // view, so they are detached here. This must happen before _binding is cleared, since the
        // getter then throws.
        binding.list.adapter = null
        binding.list.removeOnScrollListener(scrollListener)
        binding.noDataLayout.noDataButton.setOnClickListener(null)
        _binding = null
    }

    private fun handleLoadState(loadState: LoadState) = with(binding) {
        // Any error hides the list and shows the panel. The button is hidden every time and only
        // shown again by setNoDataView. Errors that are not a PaginatedListError show the panel
        // with whatever texts it had before.
        val isError = loadState is LoadState.Error

        list.setVisibleOrGone(!isError)
        noDataLayout.noDataCL.setVisibleOrGone(isError)
        noDataLayout.noDataImg.setVisibleOrGone(isError)
        noDataLayout.noDataTitle.setVisibleOrGone(isError)
        noDataLayout.noDataDescription.setVisibleOrGone(isError)
        noDataLayout.noDataButton.gone()

        if (loadState is LoadState.Error && loadState.error is PaginatedListError) {
            setNoDataView(this, loadState.error as PaginatedListError)
        }
    }

    private fun setNoDataView(
        binding: FragmentPaginatedListNavBinding,
        paginatedListError: PaginatedListError
    ) {
        // Each of the three list errors picks its own translated title and subtitle. NoData gets
        // empty button text and its button stays hidden.
        val textTitle = when (paginatedListError) {
            NoResultsForFilters -> trHelper.translate("list_nav.noresults.title")
            NoResultsForSearchQuery -> trHelper.translate("list_nav.nosearchresults.title")
            NoData -> trHelper.translate("list_nav.nocontents.title")
        }
        val textSubtitle = when (paginatedListError) {
            NoResultsForFilters -> trHelper.translate("list_nav.noresults.subtitle")
            NoResultsForSearchQuery -> trHelper.translate("list_nav.nosearchresults.subtitle")
            NoData -> trHelper.translate("list_nav.nocontents.subtitle")
        }
        val buttonText = when (paginatedListError) {
            NoResultsForFilters -> trHelper.translate("list_nav.noresults.button")
            NoResultsForSearchQuery -> trHelper.translate("list_nav.nosearchresults.button")
            else -> ""
        }

        if (paginatedListError !is NoData) {
            binding.noDataLayout.noDataButton.show()
        }

        binding.noDataLayout.noDataTitle.text = textTitle
        binding.noDataLayout.noDataDescription.text = textSubtitle
        binding.noDataLayout.noDataButton.text = buttonText

        // The filters case empties the options map. The search case clears the query without
        // submitting it, which sends "" to the view model through onQueryTextChange.
        binding.noDataLayout.noDataButton.setOnClickListener {
            when (paginatedListError) {
                NoResultsForFilters -> viewModel.filterHolder.mutableOptions.update { emptyMap() }
                NoResultsForSearchQuery -> {
                    searchView?.setQuery("", false)
                    searchView?.clearFocus()
                }
                else -> Unit
            }
        }
    }

    private fun showFilterFragment() {
        // Passes the same navDoc to the filters screen as its arguments.
        val bundle = RemoteFiltersFragment.bundleFromNavDoc(navDoc)
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_remote_filter, bundle)
    }

    /**
     * Reloads from the first page, which produces a new refresh load state for handleLoadState.
     */
    private fun invalidateDataSource() {
        paginatedListAdapter.refresh()
    }

    private fun FragmentPaginatedListNavBinding.themeUIForContrastMode() {
        // Colours are applied only for a non-default appearance; the default keeps the layout's
        // own styling.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.themeBackground(this.list, NullNode.instance, ContrastModeColor.Background4)
            Themer.themeTextView(
                null,
                this.noDataLayout.noDataTitle,
                NullNode.instance,
                ContrastModeColor.Foreground1
            )
            Themer.themeTextView(
                null,
                this.noDataLayout.noDataDescription,
                NullNode.instance,
                ContrastModeColor.Foreground2
            )
            Themer.themeView(
                null,
                this.noDataLayout.noDataCL,
                NullNode.instance,
                ContrastModeColor.Background4
            )
        }
    }

    companion object {

        @JvmStatic
        fun bundleFromNavDoc(navDoc: NavDoc): Bundle = bundleOf("nav_doc" to navDoc)
    }
}
