/*
 * Shows the doc's session rows in a pager, one page per rendered pagination key, with a search box
 * and a filters menu item. On first view creation onCreateView builds the pager adapter and starts
 * loadSources. Each loaded list goes through onSourceLoaded, which turns maps into rows with
 * sessionRows, groups them with sessionPages, fills the adapter and picks the starting page. If
 * the view is recreated after a load, the adapter is refilled from the cached sessionPagesList and
 * the position saved in onStop is restored. Two local broadcasts, named from the doc id, clear the
 * filters or the search; they are registered in onCreate and unregistered in onDestroy.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.adapters.pagers.SessionsViewPagerAdapter
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.RenderInfo
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo
import com.prirero.android.utils.RenderValues
import java.util.Collections
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import androidx.core.view.MenuItemCompat as MenuItemHelper
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHub
import app.DeviceUtils as KeyboardUtils
import common.AppContextProvider as AppContextHolder
import common.Logger
import common.Logger as Analytics
import common.TemplateRenderer
import o.SessionsNavPresenter as NavView

class SessionsNavFragment : FilterableNavFragment<SessionsNavDoc, NavView>() {

    /**
     * Links the agenda type string found in a loaded row to the render type that builds its row.
     * Every lookup below falls back to Regular.
     */
    enum class SessionType(val value: String, val renderType: RowRenderType) {
        Regular("regular", RowRenderType.RegularSession2Row),
        Master("master", RowRenderType.MasterSession2Row),
        Track("track", RowRenderType.TrackSession2Row);

        companion object {

            @JvmStatic
            fun fromRenderType(type: RowRenderType?): SessionType {
                if (type == null) {
                    return Regular
                }

                for (next in values()) {
                    if (next.renderType == type) {
                        return next
                    }
                }

                return Regular
            }

            @JvmStatic
            fun fromAgendaType(key: String?): SessionType {
                if (key == null) {
                    return Regular
                }

                for (next in values()) {
                    if (next.value.equals(key, true)) {
                        return next
                    }
                }

                return Regular
            }

            @JvmStatic
            fun fromMap(params: Map<String, Any?>): SessionType {
                val agendaType = params[AGENDA_TYPE] as String?
                return fromAgendaType(agendaType)
            }
        }

        fun toKey(): String {
            return value
        }
    }

    /**
     * Equality, hash and order use only the key, so two pages with the same key but different
     * titles count as equal. Keys compare as strings, so a page keyed "10" sorts before one keyed
     * "9".
     */
    class SessionPage(
            internal val key: String,
            val title: String,
            rows: List<BaseRowInfo>
    ) : Comparable<SessionPage> {

        /**
         * The passed list is cast, not copied, so it must really be mutable; sessionPages passes a
         * toMutableList result.
         */
        val rows: MutableList<BaseRowInfo> = rows as MutableList<BaseRowInfo>

        override fun compareTo(other: SessionPage): Int = key.compareTo(other.key)

        override fun toString(): String = key

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this.javaClass != other.javaClass) return false
            val page = other as SessionPage
            return key == page.key
        }

        override fun hashCode(): Int = key.hashCode()
    }

    internal var pagerAdapter: SessionsViewPagerAdapter? = null
    /**
     * Pager position captured in onStop. While set, slideToCurrentDay restores it instead of using
     * the start page template.
     */
    protected var currentPage: Int? = null
    /**
     * Unmodifiable snapshot of the adapter's pages, retaken after each addition and used to refill
     * a recreated view's adapter.
     */
    var sessionPagesList: List<SessionPage>? = null
    /**
     * All rows across pages. It stays null until the first load, and onCreateView uses that null
     * to decide whether to start loading. It is also the input for building filter choices.
     */
    internal var allDaysSessionData: MutableList<BaseSessionRowInfo>? = null

    private var searchText: String? = null
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null

    /** The sessions to split into pages, with the template their page titles render from. */
    class SessionsGrouping(val items: List<BaseSessionRowInfo>?, val title: String?)

    class SessionRowsHolder(internal val rows: List<BaseSessionRowInfo>?, internal val tag: String)

    /**
     * Does nothing when there is no filters document; otherwise it clears the chosen filters and
     * runs the nav callback to apply the change.
     */
    private val clearFiltersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            filtersDocument?.let {
                it.clearSelectedFilters()
                SessionsNavCallback(this@SessionsNavFragment).execute()
            }
        }
    }

    private val clearSearchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearSearch()
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun providesOptionsMenu(): Boolean {
        return true
    }

    /**
     * Needs searchView to be set already, by initSearchView or setSearchView, because of the
     * non-null assertion.
     */
    fun clearSearch() {
        searchText = ""
        searchView!!.isIconified = true
    }

    /**
     * A saved query is read back here and shown later by showSearchTextIfNecessary. Broadcast
     * actions are the doc id plus a fixed suffix; for example, id "agenda" listens for
     * "agendaclear_search_broadcast". A doc with no id registers no receivers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = AppContextHolder.getInstance()

        if (savedInstanceState != null) {
            searchText = savedInstanceState.getString("search_query")
        }

        navDoc!!.id?.let {
            val clearFiltersReceiverFilter = IntentFilter("${it}doc_of_filters_with_choices")
            BroadcastHub.getInstance(application).registerReceiver(clearFiltersReceiver,
                    clearFiltersReceiverFilter)

            val clearSearchBroadcastFilter = IntentFilter("${it}clear_search_broadcast")
            BroadcastHub.getInstance(application).registerReceiver(clearSearchReceiver,
                    clearSearchBroadcastFilter)
        }
    }

    /**
     * There are three cases. With no rows yet, a new adapter is built and loading starts. With
     * rows and a page snapshot, the kept adapter is refilled. With rows but no snapshot, the view
     * is returned without pager content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflatedView = inflateFragmentView(inflater, container, R.layout.fragment_sessions_nav)

        NavView(this, navDoc, inflatedView)

        when {
            allDaysSessionData == null -> {
                val context = AppContextHolder.getInstance()
                pagerAdapter = SessionsViewPagerAdapter(childFragmentManager, context, navDoc)
                pagerAdapter!!.notifyDataSetChanged()
                navView?.pagerAdapter = pagerAdapter
                navView?.setupPager()
                // The pager opens on the first position until loaded data moves it.
                navView?.viewHolder?.pager?.currentItem = FIRST_PAGE_POSITION

                // The job runs in the view lifecycle's scope, so it ends with the view. It is kept
                // in sourceLoaderJob.
                sourceLoaderJob = viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
                    loadSources()
                }

                navView?.refresh()
            }
            sessionPagesList != null -> {
                navView?.pagerAdapter = pagerAdapter

                // The adapter from the first creation is reused, so it is emptied before the
                // snapshot is added back; otherwise pages would appear twice.
                pagerAdapter!!.clear()
                addInPagerList(sessionPagesList!!)
                navView?.refresh()

                // slideToCurrentDay already jumps to currentPage without animation; the assignment
                // after it sets the same position again.
                if (currentPage != null) {
                    val paginationTemplates = navDoc!!.renderInfo.paginationTemplates
                    slideToCurrentDay(paginationTemplates)
                    navView?.viewHolder?.pager?.currentItem = currentPage!!
                }
            }
        }

        return navView?.rootView
    }

    /**
     * Returns at once when the doc has no source loader. Only a home doc whose delay manager asks
     * for it waits before loading.
     */
    private suspend fun loadSources() {
        val loader = navDoc?.sourceLoader ?: return

        if (isHome && loader.delayedPreloadManager.shouldDelay()) {
            // A home doc waits for the configured delay before loading its data.
            val delayMillis = loader.configurationManager.preloadDelay()
            delay(delayMillis)
        }

        // Errors from the flow go to onSourceLoadFailed. Each emitted list is observed through
        // LiveData bound to the view lifecycle, so every emission while the view lives reruns
        // onSourceLoaded.
        loader.load<List<Map<String, Any?>>>()
                ?.catch { error -> onSourceLoadFailed(error) }
                ?.let { it.asLiveData() }
                ?.observe(viewLifecycleOwner, ::onSourceLoaded)
    }

    /**
     * Pages are appended to the adapter, then the whole adapter list is copied into a new
     * read-only snapshot. The empty list made first is overwritten at once.
     */
    internal fun addInSessionPagesList(sessionPages: List<SessionPage>) {
        if (sessionPagesList == null) {
            sessionPagesList = ArrayList()
        }

        addInPagerList(sessionPages)
        sessionPagesList = Collections.unmodifiableList(LinkedList(pagerAdapter!!.sessionPages))
    }

    private fun addInPagerList(sessionPages: List<SessionPage>) {
        pagerAdapter!!.addList(sessionPages)
    }

    /**
     * Appends rather than replaces, so callers clear the list first. The argument must not be
     * null.
     */
    fun addSessionsInList(sessionRowInfos: List<BaseSessionRowInfo>?) {
        if (allDaysSessionData == null) {
            allDaysSessionData = ArrayList()
        }
        allDaysSessionData!!.addAll(sessionRowInfos!!)
    }

    /**
     * The search item is hidden unless the doc is searchable. If a searchable doc's menu has no
     * search item, the method returns before the whole menu is tinted.
     */
    override fun setNavMenu() {
        val menu = inflateMenu(R.menu.list_nav_options)

        if (menu == null) {
            return
        }

        val isSearchable = navDoc != null && navDoc!!.isSearchable
        val filtersMenuItem = menu.findItem(R.id.menu_filtering_trigger)
        addFiltersMenu(filtersMenuItem)

        val searchItem = menu.findItem(R.id.menu_search)
        this.searchItem = searchItem

        Themer.tintMenuItem(searchItem, ContrastModeColor.Primary)

        if (!isSearchable) {
            searchItem?.isVisible = false
        } else {
            if (searchItem == null) {
                return
            }

            searchItem.title = trHelper.translate("general.search")
            val fragment = this@SessionsNavFragment
            MenuItemHelper.setOnActionExpandListener(searchItem, object : MenuItemHelper.OnActionExpandListener {

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                // Collapsing the search item drops the query from the pager, but only while the
                // fragment has a view and nav view.
                override fun onMenuItemActionCollapse(item2: MenuItem): Boolean {
                    if (fragment.view != null) {
                        val navView = fragment.navView

                        if (navView != null) {
                            Analytics.dispatch(arrayOf<Any?>(NavView.TAG, "Searching for: "), 803997052, -803997051,
                                    System.currentTimeMillis().toInt())
                            navView.pagerAdapter.search("")
                        }
                    }
                    return true
                }
            })

            initSearchView()
        }

        Themer.tintMenu(menu, ContrastModeColor.Primary)
    }

    /**
     * The item's action view must be a SearchView, or the cast throws. The filter input variation
     * and no-extract flag keep typing in the toolbar field instead of a full-screen editor.
     */
    private fun initSearchView() {
        val view = MenuItemHelper.getActionView(searchItem)
        Themer.tintSearchView(view as SearchView, ContrastModeColor.Primary)
        searchView = view

        searchView!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER
        searchView!!.imeOptions = searchView!!.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI

        addListeners()
        showSearchTextIfNecessary()
    }

    /**
     * Opening the search hides the filters item and closing it shows the item again. Returning
     * false from the close listener keeps SearchView's own collapse. Submitting and typing both
     * store the text and pass it to the pager adapter's search.
     */
    fun addListeners() {
        val fragment = this
        searchView!!.setOnSearchClickListener { fragment.hideFilterMenuItem() }

        searchView!!.setOnCloseListener {
            fragment.showFilterMenuItem()
            false
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(s: String): Boolean {
                KeyboardUtils.hideKeyboardFromFocus(fragment.activity)
                fragment.searchText = s

                if (fragment.view != null) {
                    val navView = fragment.navView

                    if (navView != null) {
                        Analytics.dispatch(arrayOf<Any?>(NavView.TAG, "Searching for: $searchText"), 803997052, -803997051,
                                System.currentTimeMillis().toInt())
                        navView.pagerAdapter.search(searchText)
                    }
                }
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                fragment.searchText = s

                if (fragment.view != null) {
                    val navView = fragment.navView

                    if (navView != null) {
                        Analytics.dispatch(arrayOf<Any?>(NavView.TAG, "Searching for: $searchText"), 803997052, -803997051,
                                System.currentTimeMillis().toInt())
                        navView.pagerAdapter.search(searchText)
                    }
                }
                return true
            }
        })

        // The keyboard is hidden whenever the query field loses focus.
        searchView!!.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(AppContextHolder.getInstance().applicationContext, view)
            }
        }
    }

    /**
     * Passing submit as true runs onQueryTextSubmit, so a restored query filters the pager again.
     * The box is then expanded and the filters item hidden.
     */
    fun showSearchTextIfNecessary() {
        if (!TextUtils.isEmpty(searchText)) {
            searchView!!.setQuery(searchText, true)
            searchView!!.isIconified = false
            searchView!!.requestFocus()
            hideFilterMenuItem()
        }
    }

    fun hideFilterMenuItem() {
        if (filtersMenuItem.isVisible) {
            filtersMenuItem.isVisible = false
        }
    }

    /**
     * The filters item is only shown again when a filters document exists.
     */
    fun showFilterMenuItem() {
        if (!filtersMenuItem.isVisible && filtersDocument != null) {
            filtersMenuItem.isVisible = true
        }
    }

    /**
     * Destroying the menu resets the pager's search to an empty query before the base class runs.
     */
    override fun onDestroyOptionsMenu() {
        if (view != null) {
            val navView = navView

            if (navView != null) {
                Analytics.dispatch(arrayOf<Any?>(NavView.TAG, "Searching for: "), 803997052, -803997051,
                        System.currentTimeMillis().toInt())
                navView.pagerAdapter.search("")
            }
        }
        super.onDestroyOptionsMenu()
    }

    override fun onStop() {
        super.onStop()

        // Stored so that a later onCreateView on this instance returns to the same page.
        currentPage = navView?.viewHolder?.pager?.currentItem
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only a non-empty query is saved, under the same key onCreate reads.
        if (!TextUtils.isEmpty(searchText)) {
            outState.putString("search_query", searchText)
        }
    }

    override fun onDestroy() {
        // Unregisters only when the doc has an id, the same condition onCreate used to register.
        navDoc!!.id?.let {
            BroadcastHub.getInstance(AppContextHolder.getInstance()).unregisterReceiver(clearFiltersReceiver)
            BroadcastHub.getInstance(AppContextHolder.getInstance()).unregisterReceiver(clearSearchReceiver)
        }

        super.onDestroy()
    }

    override fun onReloadTriggered() {
        navDoc?.sourceLoader?.reload()
    }

    /**
     * A saved position wins. Otherwise the start page template is rendered with empty values and
     * the pager jumps to the page with that key, without animation. Any exception while rendering
     * or jumping is logged and the pager stays put.
     */
    internal fun slideToCurrentDay(pagination: RenderInfo.PaginationTemplates) {
        if (currentPage != null) {
            navView?.viewHolder?.pager?.setCurrentItem(currentPage!!, false)
            return
        }

        try {
            val startPage = TemplateRenderer.render(pagination.startPageKey, RenderValues())
            val value = getPageFromKey(startPage)
            if (value >= 0) {
                navView?.viewHolder?.pager?.setCurrentItem(value, false)
            }
        } catch (e: Exception) {
            Logger.warn("Unable to find startpage key, no changes done to mActivationsAdapter")
        }
    }

    /**
     * Linear scan of the adapter's pages. For pages "a", "b" and "c", key "b" gives 1. Key "z", a
     * null adapter or no pages give 0.
     */
    private fun getPageFromKey(key: String): Int {
        if (pagerAdapter != null && pagerAdapter!!.sessionPages != null && pagerAdapter!!.sessionPages.size != 0) {
            val size = pagerAdapter!!.sessionPages.size

            for (i in 0 until size) {
                if (key == pagerAdapter!!.sessionPages[i].key) {
                    return i
                }
            }
        }

        return 0
    }

    /**
     * The rows loaded from the doc's source replace those shown, split into pages (see
     * [sessionPages]). The filter choices are rebuilt from all rows; no rows show the empty
     * placeholder.
     */
    private fun onSourceLoaded(rowData: List<Map<String, Any?>>) {
        // Both collections are cleared first because the adds below append, and each new emission
        // would otherwise stack on the last.
        allDaysSessionData?.clear()
        pagerAdapter?.clear()
        val sessions = sessionRows(navDoc!!, rowData)
        addSessionsInList(sessions)
        val pagination = navDoc!!.renderInfo.paginationTemplates
        addInSessionPagesList(sessionPages(sessions, pagination))
        slideToCurrentDay(pagination)
        if (rowData.isEmpty()) navView?.showNoDataPlaceholder() else navView?.fadeInPager()
        // Filter choices are rebuilt from every loaded row, not just one page.
        loadAndBuildFiltersChoices(true, allDaysSessionData)
    }

    /** A failed load is logged and shows the empty placeholder. */
    private fun onSourceLoadFailed(error: Throwable) {
        Logger.error("Unable to load the sessions", error)
        navView?.showNoDataPlaceholder()
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun setFilterDocument(filtersDocument: FiltersDocument?) {
        this.filtersDocument = filtersDocument
    }

    fun setFiltersMenuItem(filtersMenuItem: MenuItem?) {
        this.filtersMenuItem = filtersMenuItem
    }

    fun setSearchView(searchView: SearchView?) {
        this.searchView = searchView
    }

    fun getSearchText(): String? {
        return searchText
    }

    fun getFiltersMenuItem(): MenuItem? {
        return filtersMenuItem
    }

    /**
     * For example, sessionPages turns rows whose keys render to "b", "a" and "b" into page "a"
     * with one row and page "b" with two, the latter titled from the first "b" row.
     */
    companion object {
        /**
         * Key in each loaded row map naming its agenda type.
         */
        const val AGENDA_TYPE = "agenda_type"
        private const val FIRST_PAGE_POSITION = 0

        /** Each loaded row as the row of its session type, worked out with the doc's templates. */
        internal fun sessionRows(doc: SessionsNavDoc, rowData: List<Map<String, Any?>>): List<BaseSessionRowInfo> =
                rowData.map { row ->
                    SessionType.fromMap(row).renderType.getRowInfoCalculator<BaseSessionRowInfo>(doc)
                            .preCalculateRow(RenderValues(row)) as BaseSessionRowInfo
                }

        /** The rows by the page their pagination key renders to, pages in key order, each titled from its first row. */
        internal fun sessionPages(sessions: List<BaseSessionRowInfo>, pagination: RenderInfo.PaginationTemplates): List<SessionPage> =
                sessions.groupBy { TemplateRenderer.render(pagination.key, it.rawData) }
                        .map { (key, rows) -> SessionPage(key, TemplateRenderer.render(pagination.title, rows.first().rawData), rows.toMutableList<BaseRowInfo>()) }
                        .sorted()
    }

}
