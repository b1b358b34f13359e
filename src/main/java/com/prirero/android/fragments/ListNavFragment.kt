/*
 * Shows a list-style navigation screen: rows loaded from a data source are placed in a
 * RecyclerView driven by ListNavController, and can be narrowed by a toolbar search view, a
 * filters menu item or a row of header filter tags. onCreateView builds the controller and then
 * either starts loading the source in the view's lifecycle scope or, when rows were already
 * loaded, reloads and re-observes the existing LiveData. Each emission goes through
 * sourceObserver, which turns non-empty lists into rows. Search text lives in searchQuery and is
 * sent to the controller on every change, while selectedHeaderFilter tracks the single highlighted
 * tag that drives filterByName. setNavMenu must run initSearchMenu first, since initSearchView
 * needs searchMenuItem.
 */
package com.prirero.android.fragments

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.adapters.listviews.FilteringFinishedListener
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver
import com.prirero.android.cardblock.elements.tag.TagView
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat as ColorResolver
import o.ItemSwipeHelper
import app.DeviceUtils as KeyboardUtils
import common.ListNavController
import androidx.core.view.MenuItemCompat as MenuItemHelper
import com.google.android.material.snackbar.Snackbar as SnackbarMessage

/**
 * Acts both as the nav fragment and as the listener told when adapter filtering ends.
 */
class ListNavFragment : FilterableNavFragment<DecoratedNavDoc, ListNavController>(), FilteringFinishedListener {

    /**
     * Assigned inside the load coroutine; onCreateView checks whether it is initialized to choose
     * between a fresh load and reusing the current data.
     */
    private lateinit var listLiveData: LiveData<List<Map<String, Any?>>>
    private lateinit var sourceLoader: SourceLoader

    /**
     * Accumulates every row passed to addListSourceItems across loads; null or empty means nothing
     * is loaded yet, which forces a fresh load when the view is recreated.
     */
    internal var baseRowInfos: MutableList<BaseRowInfo>? = null
    private var searchView: SearchView? = null
    private var filteredAdapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Current search text; it is null after a restore from saved state that held no query, because
     * only non-empty queries are saved.
     */
    private var searchQuery: String? = ""

    /**
     * Built once per fragment instance, attached to the list in each onCreateView and detached in
     * onDestroyView.
     */
    private val itemTouchHelper = ItemSwipeHelper(ListNavSwipeCallback(this))
    private var searchMenuItem: MenuItem? = null
    private var headerFiltersContainer: LinearLayout? = null
    private var headerFilterLayout: LinearLayout? = null
    private var selectedHeaderFilter: TagView? = null

    internal val firstLoad = AtomicBoolean(true)

    /**
     * Redraws the swiped row at its current adapter position and clears the swipe's view state, so
     * the row snaps back in place; the adapter must exist.
     */
    internal val resetPosition = { viewHolder: RecyclerView.ViewHolder ->
        navView.adapterOrNull()!!.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        itemTouchHelper.clearView(viewHolder)
    }

    /**
     * Used as the catch handler of the load flow; the snackbar is anchored to the list, so nothing
     * is shown before the controller and its list exist.
     */
    internal val onASError: () -> Unit = {
        navView?.getNoDataHolder()?.list?.let {
            // -1: short display duration
            SnackbarMessage.make(it, trHelper["general.network_error"], -1)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the document's search term, so a recreated fragment
        // keeps what the user typed.
        searchQuery = if (savedInstanceState != null) {
            savedInstanceState.getString("search_query")
        } else {
            navDoc.searchTerm
        }
    }

    override fun setNavMenu() {
        super.setNavMenu()
        // When no menu is inflated, search, filters and tinting are all skipped.
        inflateMenu(R.menu.list_nav_options)?.let { menu ->
            initSearchMenu(menu)
            initFiltersMenu(menu)
            Themer.tintMenu(menu, ContrastModeColor.Primary)
        }
    }

    private fun initSearchMenu(menu: Menu) {
        val searchEnabled = shouldDisplaySearch()
        searchMenuItem = menu.findItem(R.id.menu_search)
        // With search disabled the item is only hidden, and searchView stays unset.
        if (!searchEnabled) {
            searchMenuItem?.let {
                it.isVisible = false
            }
        }
        if (searchEnabled) {
            searchMenuItem?.let {
                it.title = trHelper["general.search"]

                initSearchView()
            }
        }
    }

    private fun initSearchView() {
        searchView = MenuItemHelper.getActionView(searchMenuItem) as SearchView
        // Caps the width at 200 dp converted with the system display density; for example, a
        // density of 2.75 gives 550 px.
        searchView!!.maxWidth = Resources.getSystem().displayMetrics.density.times(MAX_SEARCH_VIEW_WIDTH_DP).toInt()
        Themer.tintView(searchView, ContrastModeColor.Primary)
        searchView!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER

        // Listeners and the adapter observer are installed before a restored query is shown, so
        // setQuery with submit in showSearchTextIfNecessary reaches the query listener and the
        // controller.
        addSearchViewListeners()
        addAdapterObserver()
        initSearchQueryEventually()
        showSearchTextIfNecessary()
    }

    private fun initFiltersMenu(menu: Menu) {
        addFiltersMenu(menu.findItem(R.id.menu_filtering_trigger))
    }

    /**
     * Header tags and search are mutually exclusive: tags only appear when search is off and the
     * document asks for them.
     */
    fun shouldShowHeaderFilters(): Boolean {
        return !shouldDisplaySearch() && navDoc.showHeaderFilter()
    }

    fun hideHeaderFilters() {
        headerFiltersContainer!!.visibility = View.GONE
    }

    fun showHeaderFilters() {
        headerFiltersContainer!!.visibility = View.VISIBLE
    }

    fun addHeaderFilters(headerFilterSections: LinkedList<String>) {
        // This is a lazy sequence over the layout's current children, so each contains check also
        // sees tags added earlier in this loop; a section repeated in the same list is therefore
        // attached only once.
        val alreadyAddedHeaders = (headerFilterLayout?.children ?: emptySequence())
            .map { it.tag }
        headerFilterSections.forEach { headerFilter ->
            val headerView = TagView(requireContext())
            headerView.tag = headerFilter
            headerView.text = headerFilter
            headerView.contentDescription = HEADER_FILTER_CONTENT_DESCRIPTION_PREFIX + headerFilter
            // Selection styling and filtering run for every section, including those whose view
            // ends up not being attached.
            setHeaderFilterSelectionStatus(headerFilterSections, headerView)
            setHeaderFilterListener(headerView)
            if (alreadyAddedHeaders.contains(headerFilter).not()) {
                headerFilterLayout?.addView(headerView)
            }
        }
    }

    private fun setHeaderFilterSelectionStatus(
        headerFilterSections: LinkedList<String>,
        tagView: TagView
    ) {
        // A tag matching the currently selected text becomes the new selected view, and the filter
        // is re-applied by name, which keeps the choice across rebuilds.
        if (selectedHeaderFilter != null && tagView.text == selectedHeaderFilter!!.text) {
            headerFilterSelected(tagView)
            selectedHeaderFilter = tagView
            navView.filterByName(selectedHeaderFilter!!.text.toString())
            return
        }
        val translations = trHelper
        // With nothing selected yet, the tag whose text equals the filters.all translation becomes
        // the default selection; every other tag is styled as unselected.
        if (tagView.text == translations["filters.all"] && selectedHeaderFilter == null) {
            headerFilterSelected(tagView)
            selectedHeaderFilter = tagView
        } else {
            headerFilterUnselected(tagView)
        }
        // If the selected name vanished from the new sections, the filters.all tag takes over; for
        // example, with "Music" selected and sections "filters.all text, News", the first tag is
        // selected and filterByName receives its text.
        if (selectedHeaderFilter != null &&
            !headerFilterSections.contains(selectedHeaderFilter!!.text.toString())
        ) {
            if (tagView.text == translations["filters.all"]) {
                navView.filterByName(tagView.text.toString())
                headerFilterSelected(tagView)
                selectedHeaderFilter = tagView
            }
        }
    }

    private fun setHeaderFilterListener(headerView: TagView) {
        headerView.setOnClickListener {
            // Clicking the already-selected tag does nothing; this relies on a tag having been
            // selected during setHeaderFilterSelectionStatus.
            if (headerView.text != selectedHeaderFilter!!.text) {
                headerFilterUnselected(selectedHeaderFilter)
                headerFilterSelected(headerView)
                selectedHeaderFilter = headerView
                navView.filterByName(headerView.text.toString())
            }
        }
    }

    /**
     * Selected tags use off-white text on the accent colour, and unselected ones use dark gray
     * text on light gray.
     */
    private fun headerFilterSelected(tagView: TagView) {
        tagView.setTextColor(ColorResolver.getColor(requireContext(), R.color.off_white))
        tagView.setTagBackgroundColor(Themer.getAccentColor())
        tagView.setTagStrokeColor(Themer.getAccentColor())
    }

    private fun headerFilterUnselected(tagView: TagView?) {
        tagView!!.setTextColor(ColorResolver.getColor(requireContext(), R.color.gray_dark))
        tagView.setTagBackgroundColor(ColorResolver.getColor(requireContext(), R.color.gray_light))
        tagView.setTagStrokeColor(ColorResolver.getColor(requireContext(), R.color.gray_light))
    }

    fun showSearchTextIfNecessary() {
        // Only a non-empty query expands the view; clearFocus afterwards keeps the keyboard closed
        // after restoring.
        if (!TextUtils.isEmpty(searchQuery)) {
            searchView!!.setQuery(searchQuery, true)
            searchView!!.isIconified = false
            searchView!!.clearFocus()
        }
    }

    fun addSearchViewListeners() {
        searchView!!.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (TextUtils.isEmpty(searchQuery)) {
                    searchView!!.onActionViewCollapsed()
                }
            }
        }
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting hides the keyboard, stores and sends the query, and may reveal the
                // filters menu item.
                KeyboardUtils.hideKeyboardFromFocus(activity)
                searchQuery = query
                searchingQuery()
                searchView!!.clearFocus()
                showFilterMenuItem()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Changes that arrive before the controller exists are consumed without storing
                // the text.
                if (navView == null) {
                    return true
                }
                searchQuery = newText
                searchingQuery()
                return true
            }
        })
    }

    private fun addAdapterObserver() {
        filteredAdapterObserver = object : RecyclerView.AdapterDataObserver() {
            // Fires on full data-set notifications, such as the notifyDataSetChanged in
            // addListSourceItemsInAdapter, and switches the empty state based on the adapter's
            // visible list.
            override fun onChanged() {
                super.onChanged()
                if (navView == null) {
                    return
                }
                if (navView.adapterOrNull()!!.visibleList.isEmpty()) {
                    navView.showNoContent()
                } else {
                    navView.hideEmptyState()
                }
            }
        }
        if (navView == null) {
            return
        }
        navView.adapterOrNull()!!.registerAdapterDataObserver(filteredAdapterObserver!!)
    }

    fun showFilterMenuItem() {
        // The filters item is revealed only while it is hidden and shouldAddFilterMenu allows it;
        // hideFilterMenuItemEventually hides it again once the query is null or empty.
        if (!filtersMenuItem.isVisible && shouldAddFilterMenu()) {
            filtersMenuItem.isVisible = true
        }
    }

    fun hideFilterMenuItemEventually() {
        if (filtersMenuItem.isVisible && searchQuery.isNullOrEmpty()) {
            filtersMenuItem.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflateFragmentView(inflater, container, R.layout.fragment_list_nav)

        headerFiltersContainer = rootView!!.findViewById(R.id.header_filters_container)
        headerFilterLayout = rootView.findViewById(R.id.header_filter_layout)
        navView = ListNavController(this, navDoc, rootView)
        navView.setDocument(navDoc)
        navDoc.searchTemplate
        // Tapping the empty state clears all selected filters and re-applies the now empty filter
        // set.
        navView.setEmptyClickListener {
            filtersDocument?.clearSelectedFilters()
            navView.hideEmptyState()
            navView.applyFilters(filtersDocument)
        }

        /**
         * Load the data source unless a list was already loaded; otherwise reload it and observe the existing data
         */
        if (!::listLiveData.isInitialized || baseRowInfos == null || baseRowInfos!!.size == 0) {
            // A fresh load starts with no filters applied.
            navView.applyFilters(null)

            sourceLoader = navDoc.sourceLoader!!

            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val loader = sourceLoader
                // On the home screen the loader may wait for its configured preload delay before
                // loading.
                if (isHome && loader.delayedPreloadManager.shouldDelay()) {
                    delay(loader.configurationManager.preloadDelay())
                }

                // Flow errors end in onASError, and the LiveData is observed with the view's
                // lifecycle, so the observer is dropped together with the view.
                listLiveData = loader.load<List<Map<String, Any?>>>()
                    .catch { onASError() }
                    .asLiveData()
                    .apply { observe(viewLifecycleOwner, sourceObserver) }
            }
        } else {
            // When reusing data, the source is reloaded and the same LiveData is observed again
            // with the new view's lifecycle owner.
            sourceLoader.reload()
            listLiveData.observe(viewLifecycleOwner, sourceObserver)
        }
        navView.updateColors()

        // Pull-to-refresh only reloads once sourceLoader has been assigned; the new emission
        // reaches sourceObserver, which stops the spinner.
        navView.getNoDataHolder().swipeRefreshLayout.setOnRefreshListener {
            if (::sourceLoader.isInitialized) {
                sourceLoader.reload()
            }
        }

        itemTouchHelper.attachToRecyclerView(navView.getNoDataHolder().list)

        return navView.rootView
    }

    /**
     * Update list content when the data source emits
     */
    private val sourceObserver = Observer<List<Map<String, Any?>>> { list ->
        if (list.isNotEmpty()) {
            // Rows are built in a coroutine, so the spinner below is stopped right after
            // launching, not after the rows are in place.
            viewLifecycleOwner.lifecycleScope.launch { loadRowInfos(list) }
        } else {
            // An empty emission shows the no-content state.
            navView.showLoading()
            navView.showNoContent()
        }
        navView.getNoDataHolder().swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        // The swipe helper, refresh listener and adapter observer are released before super tears
        // down the view.
        itemTouchHelper.attachToRecyclerView(null)
        navView.getNoDataHolder().swipeRefreshLayout.setOnRefreshListener(null)
        filteredAdapterObserver?.let {
            navView.adapterOrNull()!!.unregisterAdapterDataObserver(it)
        }
        super.onDestroyView()
    }

    private fun initSearchQueryEventually() {
        val searchTerm = navDoc.searchTerm
        if (searchTerm != null && searchTerm.length == 0 && searchQuery.isNullOrEmpty()) {
            searchQuery = navDoc.searchTerm
        }
    }

    internal fun onDsLoadFinished() {
        // Only hides the no-data layout when the holder has one.
        if (navView.getNoDataHolder().noDataLayout != null) {
            navView.getNoDataHolder().noDataLayout.visibility = View.GONE
        }
    }

    private fun searchingQuery() {
        if (navView != null) {
            navView.sendSearchDelayed(searchQuery)
        }
    }

    override val appReloadReceiver: BaseAppReloadReceiver
        get() = object : SimpleAppReloadReceiver() {
            override fun onReloadTriggered() {
                this@ListNavFragment.onReloadTriggered()
            }
        }

    override fun onReloadTriggered() {
        // Shows the refresh spinner, then reloads through the document's loader when it has one.
        navView?.getNoDataHolder()?.swipeRefreshLayout?.isRefreshing = true
        navDoc.sourceLoader?.reload()
    }

    override fun onFilteringFinished(result: FilteringFinishedListener.FilterResult) {
        // Only the no-match result changes the UI; other results are ignored here.
        if (result == FilteringFinishedListener.FilterResult.NOTHING_MATCH_FILTERS) {
            navView.showNoResults()
        }
    }

    internal fun addListSourceItems(rowInfos: List<BaseRowInfo>, isFirstLoading: Boolean) {
        // An empty batch leaves both the stored rows and the adapter untouched.
        if (rowInfos.isEmpty()) {
            return
        }
        if (baseRowInfos == null) {
            baseRowInfos = ArrayList()
        }
        baseRowInfos!!.addAll(rowInfos)
        addListSourceItemsInAdapter(rowInfos, isFirstLoading)
    }

    private fun addListSourceItemsInAdapter(rowInfos: List<BaseRowInfo>, isFirstLoading: Boolean) {
        if (rowInfos.isEmpty()) {
            return
        }
        // Order matters: rows go into the adapter, filter choices are built from them, then the
        // notify triggers the adapter observer, and finally the header tags are refreshed.
        navView.adapterOrNull()!!.addAll(rowInfos)
        loadAndBuildFiltersChoices(isFirstLoading, rowInfos)
        navView.adapterOrNull()!!.notifyDataSetChanged()
        navView.refreshHeaderFilters()
    }

    /** A menu icon being loaded: the loaded drawable and its alternate (e.g. selected) form. */
    class BookmarkMouseUpEvent {
        var drawable: Drawable? = null
        var alternateDrawable: Drawable? = null
    }

    fun setSearchView(searchView: SearchView?) {
        this.searchView = searchView
    }

    fun getFiltersMenuItem(): MenuItem? {
        return filtersMenuItem
    }

    fun setFiltersMenuItem(filtersMenuItem: MenuItem?) {
        this.filtersMenuItem = filtersMenuItem
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    override fun getRecyclerView(): RecyclerView {
        return navView.getNoDataHolder().list
    }

    override fun providesOptionsMenu(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Empty or null queries are not saved, so onCreate then reads null from the bundle.
        if (!TextUtils.isEmpty(searchQuery)) {
            outState.putString("search_query", searchQuery)
        }
    }

    companion object {
        /**
         * Maximum search view width in dp, converted to pixels in initSearchView.
         */
        private const val MAX_SEARCH_VIEW_WIDTH_DP = 200
        /**
         * Prefixed to each tag's text for its content description, for example "header filter
         * News".
         */
        const val HEADER_FILTER_CONTENT_DESCRIPTION_PREFIX = "header filter "
    }
}
