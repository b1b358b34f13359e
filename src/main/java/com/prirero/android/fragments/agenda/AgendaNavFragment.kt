/*
 * Shows an event agenda as a pager of day pages, with a day-picker strip, a search view and filter
 * controls. The calendar info comes from a data source, or offline from the current event's stored
 * agenda. The filter categories also come from a data source. onCalendarInfoLoaded maps enabled
 * days to pager pages, and loadDaysIfReady and initPager build the pager once both the calendar
 * and any needed filters are present. Filter and search changes recount the selected options, and
 * narrowResults broadcasts "queryUpdated" so day pages can re-query. Day pages read the shared
 * state back through the AgendaProvider methods. The pager and the picker stay in step through
 * calendarInfo's selectedDay.
 */
package com.prirero.android.fragments.agenda

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.compose.material.Text
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.R
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.contentupdates.ContentUUIDs
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.Serializable
import app.ImageLoader
import app.Injection as Repositories
import app.Injection as CoreProvider
import core.App
import core.SearchBarView
import o.CallDispatcher as MethodDispatcher
import o.DocumentTracker
import shared.closeKeyboard
import com.prirero.android.fragments.agenda.AgendaNavFragmentBannerContent as AgendaUpdatedBannerContent
import common.ActionCallback
import o.AgendaNavSection
import common.AppContextProvider
import common.AppServices
import common.ErrorLogger
import common.ErrorReporter
import common.FilterChanges
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import common.MainApplication
import app.DelayedUpdateReceiver as MyAppReloadReceiver
import common.NetworkInfo
import o.CalendarDaysView
import app.DeviceUtils as KeyboardUtils
import androidx.core.view.MenuItemCompat as MenuItemHelper

/**
 * Navigation fragment that shows an agenda built from an [AgendaNavDoc].
 */
class AgendaNavFragment :
    NavFragment<AgendaNavDoc, AgendaNavSection>(),
        FilterChanges.FilterChangeNoticer,
    CalendarDaysView.OnDayPickedListener,
    SearchBarView.QueryListener,
    AgendaProvider {
    /**
     * Intent actions, notification update names and bundle keys shared with the code that sends or
     * reads them; several methods use the same strings as literals rather than these constants.
     */
    companion object {

        /**
         * Same action string that narrowResults broadcasts literally.
         */
        const val AGENDA_QUERY_UPDATE = "queryUpdated"
        /**
         * Actions that onNotificationData sends for "agenda:reload-slot" and "rows:update"
         * respectively.
         */
        const val AGENDA_SLOT_RELOAD = "slotUpdated"
        const val AGENDA_DAY_UPDATE = "rowsUpdated"

        /**
         * Update names compared literally in onNotificationData; any other name is ignored there.
         */
        const val RELOAD_ON_UPDATE = "rows:update"
        const val RELOAD_ON_RELOAD_SLOT = "agenda:reload-slot"

        const val KEY_FILTERS = "filters"
        const val KEY_SEARCH = "search"
        const val KEY_PAGINATION = "page"

        const val WITH_PAGER_TAG = "with_pager"

        const val IS_IN_OFFLINE_MODE = "offline"

        /**
         * These keys match the literal keys that onSaveInstanceState writes and onCreate reads.
         */
        const val PARAM_OFFLINE = "offline"
        private const val PARAM_SEARCH = "search_query"
        private const val PARAM_CALENDAR_INFO = "calendar_info"

        const val NO_SPEAK_CLOSE_SEARCH = "no_speak_agenda_close_search"
        const val NO_SPEAK_SEARCH = "no_speak_agenda_search"

        private var bookmarkTimestamp = 0L

        // Rolling counters; some of their states deliberately raise exceptions below.
        private var rotationState = 0
        private var rotationIndex = 1
    }

    /**
     * Null until loaded from a data source or restored in onCreate; it is saved as a Serializable
     * so a re-created screen can skip the load.
     */
    internal var calendarInfo: CalendarInfo? = null
    /**
     * Created by initPager and reused unless a forced reload builds a new one. Whether it is null
     * decides if updateViews takes its fast path and if narrowResults broadcasts.
     */
    private var pagerAdapter: AgendaViewPagerAdapter? = null
    // Its accessors' JVM names leave getFilterCategories()/setFilterCategories() to AgendaProvider's.
    @get:JvmName("getFilterCategoriesValue")
    @set:JvmName("setFilterCategoriesValue")
    var filterCategories: ArrayList<FilterCategory>? = null

    // Last known screen orientation
    private var screenOrientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Every assignment also swaps the filter menu icon, so it must not be set before setNavMenu
     * has stored filtersMenuItem. updateFilterChip reads it for the chip text.
     */
    private var numberOfSelectedFilters = 0
        private set(value) {
            field = value
            updateFiltersMenuIconStatus()
        }

    private var searchItem: MenuItem? = null
    private var filtersMenuItem: MenuItem? = null

    private var searchView: SearchView? = null
    private var searchText: String? = null

    // Offline when the device has no connection
    private var isInOfflineMode = !NetworkInfo.isOnline()

    /**
     * Pager position to calendar day index, holding enabled days only. For days enabled, disabled,
     * enabled it is [0, 2], so page 1 shows calendar day 2.
     */
    private var dayCalendarIndices = arrayListOf<Int>()
    /**
     * For each calendar day, the number of disabled days up to and including it. For enabled,
     * disabled, enabled it is [0, 1, 1], and the page of day i is i - pagerOffset[i], so day 2
     * maps to page 1.
     */
    private lateinit var pagerOffset: IntArray


    private val chipClickListener = View.OnClickListener { showFiltersFragment() }

    /**
     * Set by narrowResults and handed to day pages through getLastNarrowingTimestamp.
     */
    private var dayLastNarrowingTimestamp: Long = 0
    /**
     * Built on each call from the fragment's current context.
     */
    override var offlineDataRetriever: Function0<OfflineDataRetriever>? = {
        AgendaFetcher.getInstance(context)
    }

    // The filter categories as they outlive the screen's re-creation
    private val viewModel: AgendaFiltersViewModel by viewModels()

    /**
     * False also when the section or its views are not created yet.
     */
    val isFilterChipVisible: Boolean
        get() = navView?.views?.appliedFiltersChip?.visibility == View.VISIBLE

    /**
     * Builds one map per category that has at least one selected option, as {"field":
     * category.field, "value": [selected values]}. For a category "track" with A selected and B
     * not, the result is [{field=track, value=[A]}]. With nothing selected it returns null, not an
     * empty list.
     */
    private val selectedFilterOptionsForNavDoc: List<Map<String, Any>>?
        get() {
            var filters: MutableList<Map<String, Any>>? = null
            filterCategories?.let {
                if (it.isNotEmpty()) {
                    for (category in it) {
                        if (category.options?.isNotEmpty() == true) {
                            val options = mutableListOf<String>()
                            for (option in category.options) {
                                if (option != null && option.isSelected) {
                                    options.add(option.value)
                                }
                            }
                            if (!options.isNullOrEmpty()) {
                                if (filters == null) filters = ArrayList()
                                val filter: MutableMap<String, Any> = HashMap()
                                // A category with selected options but no field throws here.
                                filter["field"] = category.field!!
                                filter["value"] = options
                                filters!!.add(filter)
                            }
                        }
                    }
                }
            }
            return filters
        }

    /**
     * The saved offline flag replaces the connectivity check made when the field was initialised,
     * so a re-created screen keeps its mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isInOfflineMode = savedInstanceState.getBoolean(PARAM_OFFLINE, false)
            searchText = savedInstanceState.getString(PARAM_SEARCH)
            calendarInfo = savedInstanceState.getSerializable(PARAM_CALENDAR_INFO) as CalendarInfo?
        }
    }

    /**
     * Shows the compose banner only when the section has a banner view, the dispatched check
     * returns true and a stored agenda version exists. The preference read from the first key
     * supplies the version shown, and a null is written under a second key before the banner is
     * set.
     */
    private fun showAgendaUpdatedBanner() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            App.getInstance().applicationContext
        )
        // Resolves the preference key of the stored agenda version
        val versionKey = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, charArrayOf(), versionKey)
        val storedAgendaVersion = preferences.getString((versionKey[0] as String).intern(), null)

        val navView = this.navView
        val alertId = if (navView != null &&
            navView.views?.bannerView != null &&
            run {
                // Evaluated through the dispatcher with the current state
                val arguments = arrayOfNulls<Any>(1)
                arguments[0] = CoreProvider.appState()
                // The cast Boolean result, computed from the app state, is one of the conditions
                // that gate the banner.
                MethodDispatcher.dispatch(
                    arguments, 1141317930, -1141317930,
                    System.identityHashCode(arguments[0])
                ) as Boolean
            } && storedAgendaVersion != null
        ) {
            storedAgendaVersion
        } else {
            null
        }

        alertId?.let { version ->
            val editor = preferences.edit()
            val clearedKey = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf(), clearedKey)
            // Writing null through putString removes that preference entry.
            editor.putString((clearedKey[0] as String).intern(), null).apply()

            navView?.views?.bannerView?.let { composeView ->
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeView.setContent {
                    AgendaUpdatedBannerContent(version)
                }
            }
        }
    }

    /**
     * The screen's hidden string table (README "Hidden strings and code"): its encoded keys are not
     * part of this source, so nothing is decoded here and out[0] stays null.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) = Unit

    /**
     * The filter item stays visible only when filtering is possible. On its first click the
     * categories are loaded from the data source and the filter screen opens afterwards, and later
     * clicks open it straight away.
     */
    override fun setNavMenu() {
        inflateMenu(R.menu.list_nav_options)?.let {
            val filterItem = it.findItem(R.id.menu_filtering_trigger)
            filtersMenuItem = filterItem

            if (isFilterable()) {
                filterItem.setOnMenuItemClickListener {
                    if (filterCategories == null) {
                        loadFiltersFromDs { showFiltersFragment() }
                    } else showFiltersFragment()
                    // Returning false leaves the click unconsumed, so normal menu handling still
                    // runs.
                    false
                }
                updateFiltersMenuIconStatus()
                Themer.tintMenuItem(filterItem, ContrastModeColor.Primary)
            } else {
                filterItem.isVisible = false
            }

            val searchMenuItem = it.findItem(R.id.menu_search)
            searchItem = searchMenuItem
            // Without a search item in this menu, initSearchView is skipped because it would read
            // the action view of a null item.
            if (searchMenuItem == null) return@let
            // Search is hidden offline, matching isFilterable's exclusion of offline mode.
            searchMenuItem.isVisible = !isInOfflineMode
            searchItem!!.title = trHelper.translate("general.search")

            initSearchView()
        }
    }

    /**
     * Precondition: setNavMenu has stored filtersMenuItem, otherwise the !! throws.
     */
    private fun updateFiltersMenuIconStatus() {
        if (numberOfSelectedFilters > 0) {
            filtersMenuItem!!.setIcon(R.drawable.ic_filter_selected)
        } else {
            filtersMenuItem!!.setIcon(R.drawable.ic_filter_unselected)
        }
    }

    /**
     * Wires the search view so that opening it hides the filter item and closing it restores that
     * item and hides the keyboard. It also re-applies any search text that was restored earlier.
     */
    fun initSearchView() {
        searchView = MenuItemHelper.getActionView(searchItem) as SearchView

        Themer.tintSearchView(searchView, ContrastModeColor.Primary)

        searchView!!.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_FILTER)
        val imeOptions = searchView!!.imeOptions
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from using a full-screen extract editor.
        searchView!!.setImeOptions(imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI)

        searchView!!.setOnSearchClickListener {
            hideFilterMenuItem()
        }

        searchView!!.setOnCloseListener {
            if (isFilterable()) showFilterMenuItem()
            KeyboardUtils.hideKeyboard(AppContextProvider.context().applicationContext, searchView)
            false
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // once a non-empty query is cleared, show the unfiltered results again
                if (newText.isEmpty() && searchText != null && searchText!!.isNotEmpty()) {
                    // Only the change from a non-empty query to empty narrows the results here.
                    // Typing otherwise does nothing until the query is submitted.
                    searchText = newText
                    val handler = Handler(Looper.getMainLooper())
                    // The narrowing runs 20 ms later on the main thread, not inside the
                    // text-change callback.
                    handler.postDelayed(
                        {
                            narrowResults()
                        },
                        20L
                    )
                }
                // False lets SearchView apply its default handling of the change.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                KeyboardUtils.hideKeyboardFromFocus(activity)
                searchText = query
                narrowResults()
                searchView!!.clearFocus()
                // True marks the submit as handled, so SearchView does not run its own search
                // action.
                return true
            }
        })

        // A restored query is put back without submitting, the view is expanded and focus is
        // cleared so the keyboard stays closed.
        if (!TextUtils.isEmpty(searchText)) {
            searchView!!.setQuery(searchText, false)
            searchView!!.setIconified(false)
            searchView!!.clearFocus()
            trackSearchEvent()
        }
        KeyboardUtils.hideKeyboardFromFocus(activity)
    }

    /**
     * Needs both the categories and the nav document. It flattens the options of all categories,
     * keeps the selected ones as label-value pairs and writes them as pretty-printed JSON. A
     * serialisation failure is only logged.
     */
    private fun trackSearchEvent() {
        if (filterCategories != null && navDoc != null) {
            val objMapper = ObjectMapper()
            val objWriter = objMapper.writer().withDefaultPrettyPrinter()
            try {
                val options =
                    // flatten filter options
                    filterCategories!!.flatMap { it.options }
                        .run {
                            // only include active filters
                            filter { it.isSelected }
                        }
                        .map { it.label to it.value }
                objWriter.writeValueAsString(options)
            } catch (e: JsonProcessingException) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * True only when a nav document exists, it has a filters data source, that source is enabled
     * and the screen is online.
     */
    private fun isFilterable(): Boolean {
        return navDoc != null && (navDoc as AgendaNavDoc).filtersDs != null &&
                (navDoc as AgendaNavDoc).filtersDs!!.isEnabled && !isInOfflineMode
    }

    /**
     * The order matters. persistFilters restores categories kept by the view model before
     * subscribeToFilters and updateViews run, so updateViews sees them and does not reload filters
     * from the data source.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_agenda_nav)
        navView = AgendaNavSection(this, navDoc, isInOfflineMode, view)
        // Filters kept from before a re-creation come back first
        persistFilters()

        subscribeToFilters()
        // Loads the calendar (or reprocesses a restored one) and the filters, and sets the refresh
        updateViews()

        // Apply the theme to the toolbar
        toolbar?.let {
            Themer.applyTheme(it)
        }
        return navView?.views?.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navDoc?.let { title = trHelper.translate(it.title) }

        // Collects the content update flow while the view lifecycle is at least created. Only
        // alert updates pass mapNotNull, and each one triggers a slot reload for its uuid.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            CoreProvider.contentUpdateManager.contentUpdatesFlow.mapNotNull { update ->
                if (update is ContentUUIDs.AgendaUUIDs.AlertContentUpdate) {
                    update
                } else {
                    null
                }
            }.onEach {
                refreshAlertWithUUIDOnly(it.uuid)
            }.launchIn(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only on the first display.
        showAgendaUpdatedBanner()
    }

    override fun onStart() {
        super.onStart()
        // Same value as WITH_PAGER_TAG.
        requireView().tag = "with_pager"
        screenOrientation = resources.configuration.orientation
    }

    override fun onDestroyView() {
        // Clears the refresh listener so a swipe cannot call onReloadTriggered once the view is
        // gone.
        navView?.views?.swipeRefreshLayout?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The section's views stay its own (they go with it)
        navView?.let {
            it.views.appliedFiltersChip.setOnClickListener(null)
            it.views.sessionsPager.setAdapter(null)
        }
    }

    override fun startAlertsWorker() {
        AgendaFetcher.startCheckForRelatedAlertsWorker(requireContext())
    }

    /**
     * Pushes the current categories into the view model, which outlives re-creation;
     * persistFilters reads them back.
     */
    fun initFilters() {
        filterCategories?.let {
            viewModel.setFilterCategories(it)
        }
    }

    fun persistFilters() {
        viewModel.getFilterCategoriesCopy()?.let {
            // Copies the view model's list into a new ArrayList, so later edits here do not change
            // the kept copy.
            filterCategories = arrayListOf<FilterCategory>().apply { addAll(it) }
        }
    }

    override fun getFilterCategories(): ArrayList<FilterCategory>? {
        return filterCategories
    }

    /**
     * force skips the loader's cache and later builds a new pager. fromFilters stops
     * onCalendarInfoLoaded from re-selecting the day in the picker. The job is kept in
     * sourceLoaderJob and runs once the view lifecycle is started.
     */
    private fun loadCalendarFromDs(force: Boolean = false, fromFilters: Boolean = false) {
        navDoc?.let { doc ->
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (isInOfflineMode) {
                    // Offline: the calendar is read from the agenda stored with the event
                    runCatching {
                        // Without a current event the coroutine returns and nothing is loaded.
                        // Other failures in this block are swallowed by runCatching.
                        val event = Repositories.provideEventRepository()
                            .takeIf { repository -> repository.hasCurrentEvent }
                            ?.event ?: return@launchWhenStarted
                        val mapper = ObjectMapperFactory.getObjectMapper()
                        // Jackson converts the "agendaCalendar" entry of the event's offline
                        // agenda into a CalendarInfo. A missing entry is replaced by an empty
                        // string before the conversion.
                        calendarInfo = mapper.convertValue(
                            event.offlineAgenda!!.getOrDefault("agendaCalendar", ""),
                            object : TypeReference<CalendarInfo>() {})
                        onCalendarInfoLoaded(true, force, fromFilters)
                    }
                    return@launchWhenStarted
                }
                // Each value the loader emits replaces calendarInfo and runs onCalendarInfoLoaded
                // again, as long as the view lifecycle observes it.
                val loader = SourceLoader.forDataSource(doc.calendarDs, doc.id)
                // Home screens may delay the load; a forced load skips the cache
                loader.load<CalendarInfo>(isHome, !force)
                    .catch { ErrorReporter.report(it); navView?.views?.swipeRefreshLayout?.isRefreshing = false }
                    .asLiveData()
                    .observe(viewLifecycleOwner) { info ->
                        calendarInfo = info
                        // A failed load is reported and ends the refresh in catch, so this runs
                        // only for emitted values.
                        onCalendarInfoLoaded(true, force, fromFilters)
                    }
            }
        }
    }

    /**
     * Takes only the loader's first emission. If the flow ends without one, neither
     * onFiltersLoaded nor the callback runs.
     */
    private fun loadFiltersFromDs(callback: ActionCallback?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val loader = SourceLoader.forDataSource(navDoc!!.filtersDs, navDoc!!.id)

            loader.load<List<FilterCategory>>()
                .firstOrNull()
                ?.let {
                    filterCategories = ArrayList(it)
                    onFiltersLoaded(true, callback)
                }
        }
        rotationIndex = (rotationState + 43) % 128
    }

    private fun onFiltersLoaded(loadedFromDs:Boolean, callback: ActionCallback?) {
        val step = rotationState + 87
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Categories that have just arrived from the data source may be the last thing
        // loadDaysIfReady was waiting for.
        if(loadedFromDs) loadDaysIfReady(false)
        initFilters()
        if (callback != null) {
            val next = rotationState + 103
            rotationIndex = next % 128
            // The callback runs after the categories have been pushed into the view model.
            callback.onAction()
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Observes "FiltersCategory" in this back-stack entry's saved state. Each value replaces the
     * categories, recounts the selections, broadcasts the narrowing and refreshes with
     * onFiltersChanged set. Offline there is no subscription.
     */
    private fun subscribeToFilters(){
        if (!isInOfflineMode) {
            findNavController().currentBackStackEntry?.let {
                it.savedStateHandle.getLiveData<ArrayList<FilterCategory>>("FiltersCategory").observe(viewLifecycleOwner,
                    Observer { filters ->
                        setFilterCategories(filters)
                        numberOfSelectedFilters = getNumberOfSelectedFilters()
                        narrowResults()
                        updateViews(true)
                    })
            }
        }
    }

    /**
     * @param onFiltersChanged Boolean an indication whether this refresh is caused by filtering
     */
    private fun updateViews(onFiltersChanged: Boolean = false) {
        // The current document is set first, before any loading starts.
        DocumentTracker.setCurrentDocument()
        run {
            // Fast path: with calendar info, filters (or offline mode) and an existing pager, and
            // no filter change, the day mapping is recomputed and the pager is reattached without
            // loading anything.
            if (calendarInfo != null && (filterCategories != null || isInOfflineMode)) {
                if (pagerAdapter != null && !onFiltersChanged) {
                    onCalendarInfoLoaded(false,false,false)
                    initPager(false)
                    return@run
                }
            }
            // Otherwise a filter change always reloads the calendar, passing fromFilters, while a
            // plain refresh reuses calendar info already held.
            navView?.refresh()
            if (calendarInfo != null && !onFiltersChanged) {
                onCalendarInfoLoaded(false, false, onFiltersChanged)
            } else {
                loadCalendarFromDs(fromFilters = onFiltersChanged)
            }
            // Filters already held are handled without reloading, so only their view model copy is
            // updated.
            if (filterCategories==null) {
                loadFiltersFromDs(null)
            } else {
                onFiltersLoaded(false, null)
            }
        }

        // Runs on both paths; it fills an empty search text from the nav document.
        restoreSearchTextEventually()
        navView?.views?.bannerView?.let {
            // The dispatched check on the current head decides whether the compose content is set
            val args = arrayOfNulls<Any>(1)
            args[0] = DocumentTracker.updateHead()
            // When the dispatched check on the new head is false, the banner gets empty text
            // content that is disposed when it detaches or leaves the pool.
            if (!(MethodDispatcher.dispatch(args, 1141317930, -1141317930, System.identityHashCode(args[0])) as Boolean)) {
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                it.setContent {
                    Text("")
                }
            }
        }

        // Set on every updateViews call, so the listener is renewed after each refresh.
        navView?.views?.swipeRefreshLayout?.setOnRefreshListener {
            onReloadTriggered()
        }

        // The chip reflects numberOfSelectedFilters, which subscribeToFilters updates before
        // calling here.
        updateFilterChip()
    }

    private fun narrowResults() {
        val step = rotationState + 91
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Without a pager adapter the narrowing is neither timestamped nor broadcast.
        if (pagerAdapter == null) {
            rotationState = (rotationIndex + 19) % 128
            return
        }
        dayLastNarrowingTimestamp = System.currentTimeMillis()
        // Sent through the app's broadcast manager, not through the LocalBroadcastManager that
        // onNotificationData uses.
        AppServices.broadcastManager().sendBroadcast(Intent("queryUpdated"))
    }

    private fun updateFilterChip() {
        val step = rotationState + 99
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Nothing to show before the section exists.
        val filterChipBinding = navView ?: return
        val numFilters = numberOfSelectedFilters
        val listener = chipClickListener
        // The chip shows only when at least one option is selected. The translation key is
        // singular for exactly 1 and plural for anything more, and a click opens the filter
        // screen.
        if (numFilters > 0) {
            filterChipBinding.views.appliedFiltersChip.visibility = View.VISIBLE
            filterChipBinding.views.appliedFiltersChip.setOnClickListener(listener)
            val chip = filterChipBinding.views.appliedFiltersChip
            if (numFilters == 1) {
                chip.text = AppServices.translator().translate(
                    "agenda_nav.filters.single_selected_filter", numFilters
                )
            } else {
                chip.text = AppServices.translator().translate(
                    "agenda_nav.filters.multiple_selected_filter", numFilters
                )
            }
        } else {
            filterChipBinding.views.appliedFiltersChip.visibility = View.GONE
            rotationState = (rotationIndex + 9) % 128
        }
    }

/**
 * Counts the selected options across all categories, so one category with 1 selection and another
 * with 2 gives 3. Null categories give 0.
 */
private fun getNumberOfSelectedFilters(): Int {
    return  filterCategories?.flatMap { it.options }
        ?.filter { it.isSelected }
        ?.size ?: 0
}

    /**
     * Only an empty or null search text is replaced, using the nav document's search term; the nav
     * document must be set.
     */
    private fun restoreSearchTextEventually() {
        if (searchText.isNullOrEmpty()) {
            searchText = (navDoc!! as AgendaNavDoc).searchTerm
        }
    }

    /**
     * Rebuilds pagerOffset and dayCalendarIndices from the days' enabled flags, then shows either
     * the empty state or the picker. It syncs the picker's selection unless fromFilters is set,
     * builds the pager when the data has just come from a source, and ends the refresh.
     */
    fun onCalendarInfoLoaded(loadedFromDs: Boolean, force: Boolean, fromFilters: Boolean) {
        // add in offset for each disabled day
        val calInfo = calendarInfo!!
        pagerOffset = IntArray(calInfo.getDays().size)
        // map from fragment index to calendar day index
        dayCalendarIndices = ArrayList()
        var disabledDays = 0
        // For days enabled, disabled, enabled the loop leaves disabledDays at 1,
        // dayCalendarIndices at [0, 2] and pagerOffset at [0, 1, 1].
        for (i in 0 until calInfo.getDays().size) {
            if (!calInfo.getDays()[i].isEnabled) {
                disabledDays++
            } else {
                dayCalendarIndices!!.add(i)
            }

            pagerOffset[i] = disabledDays
        }

        // If no day is enabled, hide the day picker and show the empty state
        if (disabledDays == calInfo.getDays().size) {
            // Every return in this branch skips the steps at the end of the method, including
            // stopping the refresh indicator and notifyNavReady.
            navView?.views?.dayPicker?.visibility = View.GONE
            val navView = this.navView
            if (navView != null) {
                val emptyStateData = getEmptyStateData()
                if (emptyStateData.getIcon() != null) {
                    val icon: String
                    // An icon containing "://" or starting with '/' is used as it is. Anything
                    // else is appended to the current event's node URL, so "img/empty.png" becomes
                    // nodeUrl + "/img/empty.png". A failure, such as having no current event, is
                    // reported and the method returns with the image views untouched.
                    try {
                        // Relative icon paths are resolved against the current event's node
                        icon = if (emptyStateData.getIcon().contains("://") || emptyStateData.getIcon()[0] == '/') {
                            emptyStateData.getIcon()
                        } else {
                            "${Repositories.provideEventRepository().currentEvent.nodeUrl}/${emptyStateData.getIcon()}"
                        }
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                        return
                    }
                    navView.views.noDataImage.visibility = View.VISIBLE
                    ImageLoader.loadImageBasic(icon, navView.views.noDataImage)
                } else {
                    navView.views.noDataImage.visibility = View.GONE
                }
                // Any non-empty label is translated as static text and shown.
                if (emptyStateData.getLabel() != null && !emptyStateData.getLabel().isEmpty()) {
                    navView.views.noDataDescription.visibility = View.VISIBLE
                    navView.views.noDataDescription.text = trHelper.translateStatic(emptyStateData.getLabel())
                    return
                }
                navView.views.noDataDescription.visibility = View.GONE
            }
            return
        }

        val agendaNavViews = this.navView
        // Some days are enabled, so the empty view and both empty-state parts are hidden.
        if (agendaNavViews != null && agendaNavViews.views.emptyView != null) {
            agendaNavViews.views.emptyView.visibility = View.GONE
        }
        val navViewForEmptyState = this.navView
        if (navViewForEmptyState != null) {
            navViewForEmptyState.views.noDataImage.visibility = View.GONE
            navViewForEmptyState.views.noDataDescription.visibility = View.GONE
        }

        // update day picker UI if it exists (i.e. not hidden just for one day)
        if (calendarInfo!!.getDays().size == 1) {
            navView?.views?.dayPicker?.visibility = View.GONE
        } else {
            navView?.views?.dayPicker?.visibility = View.VISIBLE
            navView?.views?.dayPicker?.setDays(calendarInfo!!.getDays())
            navView?.views?.dayPicker?.setListener(this)
        }

        val dayPicker = navView?.views?.dayPicker
        // Posted so the picker is updated after its pending layout. The old cell is redrawn before
        // the selection changes and the new cell after, then the picker scrolls to the calendar's
        // selected day.
        if (dayPicker != null && !fromFilters) {
            // Mark the calendar's selected day in the picker
            dayPicker.post {
                val picker = navView?.views?.dayPicker
                if (picker != null) {
                    val selectedDay = calendarInfo!!.getSelectedDay()
                    picker.adapter!!.notifyItemChanged(picker.selectedPosition)
                    picker.selectedPosition = selectedDay
                    picker.adapter!!.notifyItemChanged(picker.selectedPosition)
                    picker.scrollToSelectedDay()
                }
            }
        }

        // Only data that has just come from a source moves on to building or refreshing the pager.
        if (loadedFromDs) {
            loadDaysIfReady(force)
        }

        // Ends a refresh started by a swipe or by onReloadTriggered.
        navView?.views?.swipeRefreshLayout?.isRefreshing = false
        AppServices.notifyNavReady()
    }

    /**
     * force always builds a new pager adapter. Otherwise the pager is built the first time, or
     * told that the nav is ready, provided the calendar has days.
     */
    private fun loadDaysIfReady(force: Boolean) {
        if (force) {
            initPager(true)
            return
        }

        if (calendarInfo != null && calendarInfo!!.getDays() != null && !calendarInfo!!.getDays().isEmpty()) {
            // Online with an enabled filters source and no categories yet, it waits.
            // onFiltersLoaded(true, ...) calls back here once the filters arrive.
            if ((filterCategories == null && navDoc!!.getFiltersDs() != null && navDoc!!.getFiltersDs().isEnabled()) && !isInOfflineMode) {
                return
            }

            val pagerAdapter = this.pagerAdapter
            if (pagerAdapter == null) {
                initPager()
                return
            }
            pagerAdapter.onNavReady()
        }
    }

    /**
     * Reuses the adapter unless force is set. The starting page is selectedDay -
     * pagerOffset[selectedDay], so selected day 2 with offsets [0, 1, 1] opens page 1.
     */
    private fun initPager(force: Boolean = false) {
        if (pagerAdapter == null || force) {
            pagerAdapter = AgendaViewPagerAdapter(childFragmentManager, this, isInOfflineMode)
        }
        navView?.views?.sessionsPager?.adapter = pagerAdapter
        navView?.views?.sessionsPager?.currentItem = calendarInfo!!.selectedDay - pagerOffset[calendarInfo!!.selectedDay]
        navView?.views?.sessionsPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps the page back to its calendar day with dayCalendarIndices, so page 1 with [0,
            // 2] selects day 2 in the picker.
            override fun onPageSelected(position: Int) {
                navView?.views?.dayPicker?.apply {
                    val index = dayCalendarIndices.get(position)
                    adapter!!.notifyItemChanged(selectedPosition)
                    selectedPosition = index
                    adapter!!.notifyItemChanged(selectedPosition)
                    scrollToSelectedDay()
                }
                // The page's calendar day is stored as selectedDay, which the next pager setup
                // reads back.
                calendarInfo!!.selectedDay = dayCalendarIndices.get(position)
            }
        })
        // The ViewPager does not save or restore its own position; the position always comes from
        // selectedDay, which is saved inside calendarInfo.
        navView?.views?.sessionsPager?.isSaveEnabled = false
    }

    override fun getAgendaNavDoc(): AgendaNavDoc {
        return navDoc as AgendaNavDoc
    }

    /**
     * Indexes calendarInfo's days directly. A negative or out-of-range position, or missing
     * calendar info, gives an empty map.
     */
    override fun getFirstPage(position: Int): Map<String, Any> {
        return calendarInfo?.let {
            if (position >= 0) it.days?.getOrNull(position) else null
        }?.paginationInfo ?: emptyMap()
    }

    /**
     * A negative position or missing calendar info gives ""; a position past the end throws from
     * get.
     */
    override fun getSimpleDayInfo(position: Int): String {
        calendarInfo?.days?.takeIf { position >= 0 }?.get(position)
            ?.let { return "${it.dayOfWeek} ${it.date}" } ?: return ""
    }

    /**
     * Counts enabled days only, which is the number of pager pages.
     */
    override fun getNumberOfDays(): Int {
        return dayCalendarIndices.size
    }

    override fun getLastNarrowingTimestamp(): Long {
        return dayLastNarrowingTimestamp
    }

    override fun getCalendarIndices() = dayCalendarIndices

    /**
     * Returns noResults when any option is selected or a search text is set, otherwise noContent.
     */
    override fun getEmptyStateData(): AgendaNavDoc.EmptyStateData {
        // Selected filter options or a non-empty search text mean "no results"
        val setFilterInfo = filterCategories?.any { category ->
            category.options.any { option -> option.isSelected }
        } == true || !searchText.isNullOrEmpty()
        return when {
            setFilterInfo -> navDoc!!.noResults
            else -> navDoc!!.noContent
        }
    }

    override fun getSearchText(): String? {
        return searchText
    }

    /**
     * Passing isCancellationCallback as fromFilters means a true value skips the posted picker
     * sync in onCalendarInfoLoaded; the picker is still resynced just below.
     */
    override fun performSearch(queryText: String?, isCancellationCallback: Boolean) {
        searchText = queryText
        restoreSearchTextEventually()
        onCalendarInfoLoaded(false, false, isCancellationCallback)
        val navView = navView
        if (navView != null && navView.views != null) {
            val dayStrip = navView.views.dayPicker
            dayStrip?.let {
                // The strip's current selectedIndex is read before being replaced, so the old cell
                // and the new cell are both redrawn. The strip takes the calendar day the pager
                // shows, which onPageSelected keeps as selectedDay.
                val index = calendarInfo!!.selectedDay
                dayStrip.adapter!!.notifyItemChanged(dayStrip.selectedPosition)
                dayStrip.selectedPosition = index
                dayStrip.adapter!!.notifyItemChanged(dayStrip.selectedPosition)
                dayStrip.scrollToSelectedDay()
            }
            updateFilterChip()
        }
    }

    override fun setFilterCategories(filterCategories: ArrayList<FilterCategory>) {
        this.filterCategories = filterCategories
    }

    override fun setCalendarInfo(calendarInfo: CalendarInfo) {
        this.calendarInfo = calendarInfo
    }

    override fun getCalendarInfo(): CalendarInfo? {
        return calendarInfo
    }

    override fun getDayCalendarIndices() = dayCalendarIndices

    override fun getNavFragment(): Fragment {
        return this
    }

    /**
     * Same null-when-empty list as selectedFilterOptionsForNavDoc.
     */
    override fun getFilters(): List<Map<String, Any>>? {
        return selectedFilterOptionsForNavDoc
    }

    /**
     * An empty search text is not written, so onCreate reads null for it. The literal keys equal
     * PARAM_SEARCH, PARAM_OFFLINE and PARAM_CALENDAR_INFO.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!searchText.isNullOrEmpty()) {
            outState.putString("search_query", searchText)
        }
        outState.putBoolean("offline", isInOfflineMode)
        outState.putSerializable("calendar_info", calendarInfo)
    }

    /**
     * Each read of the property builds a new receiver. Document changes and notifications trigger
     * a reload, and each item of notification data is forwarded with its update name.
     */
    override val appReloadReceiver: BaseAppReloadReceiver
        get() = object : MyAppReloadReceiver() {
            override fun onDocumentChanged(docs: List<HashMap<String, Any>>) {
                onReloadTriggered()
            }

            override fun onNotify() {
                onReloadTriggered()
            }

            override fun onNotificationData(data: Map<String, ArrayList<HashMap<String, Any>>?>) {
                // Null item lists are skipped.
                for ((updateName, value) in data) {
                    if (value != null) for (i in value) this@AgendaNavFragment.onNotificationData(updateName, i)
                }
            }

            override fun onReceive(context: Context?, intent: Intent?) {
                // Adds nothing to the base receiver's handling.
                super.onReceive(context, intent)
            }
        }

    override fun providesOptionsMenu(): Boolean {
        return true
    }

    /**
     * Show the filter menu item.
     */
    fun showFilterMenuItem() {
        filtersMenuItem?.isVisible = true
    }

    /**
     * Hide the filter menu item.
     */
    fun hideFilterMenuItem() {
        filtersMenuItem?.isVisible = false
    }

    /**
     * Offline there is nothing to reload. Otherwise loadCalendarFromDs(true) ends in
     * onCalendarInfoLoaded(true, true, ...), which leads to loadDaysIfReady(true) and a new pager
     * adapter, and the filters are loaded again alongside. The refresh indicator is shown until
     * onCalendarInfoLoaded clears it.
     */
    override fun onReloadTriggered() {
        if (isInOfflineMode) {
            return
        }
        loadCalendarFromDs(true, false)
        loadFiltersFromDs(null)
        navView?.views?.swipeRefreshLayout?.isRefreshing = true
    }

    /**
     * "rows:update" becomes a "rowsUpdated" broadcast and "agenda:reload-slot" a "slotUpdated"
     * broadcast, each carrying the map as the "data" extra. Other update names send nothing.
     */
    private fun onNotificationData(updateName: String, data: HashMap<String, Any>?) {
        val context = MainApplication.getInstance() as Context
        if (updateName == "rows:update") {
            val intent = Intent("rowsUpdated")
            intent.putExtra("data", data as Serializable?)
            LocalBroadcaster.getInstance(context).sendBroadcast(intent)
        } else if (updateName == "agenda:reload-slot") {
            val intent = Intent("slotUpdated")
            intent.putExtra("data", data as Serializable?)
            LocalBroadcaster.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchView?.closeKeyboard()
        searchText = query
        // Filters and search are applied only when the view model holds a copy of the categories.
        viewModel.getFilterCategoriesCopy()?.let { categories ->
            onFiltersAndSearchTextChanged(searchText, categories)
        }

        activity?.resources?.let { KeyboardControllerWorkaround.hideKeyBoard(view, it) }
        FragmentUtils.getAvailabilityTrigger(activity)?.triggerDeferredEnumeration()
        // False leaves the submit unconsumed for the caller.
        return false
    }

    /**
     * Copies the given categories into a new list, recounts the selections (which also updates the
     * menu icon), broadcasts the narrowing and refreshes the chip.
     */
    override fun onFiltersAndSearchTextChanged(searchText: String?, filterCategories: List<FilterCategory>) {
        this.searchText = searchText
        this.filterCategories = ArrayList(filterCategories)
        numberOfSelectedFilters = getNumberOfSelectedFilters()
        narrowResults()
        updateFilterChip()
    }

    /** An alert's content changed: the day lists reload their slots (only the alert's uuid is known). */
    private fun refreshAlertWithUUIDOnly(uuid: String) {
        // The uuid is the only entry in the "data" extra of the "slotUpdated" broadcast.
        onNotificationData(RELOAD_ON_RELOAD_SLOT, hashMapOf<String, Any>("uuid" to uuid))
    }

    /**
     * position is a calendar day index and is turned into a page with pagerOffset. Day 2 with
     * offsets [0, 1, 1] scrolls to page 1, and that day is stored as selectedDay.
     */
    override fun onDayPicked(position: Int) {
        navView?.views?.sessionsPager?.setCurrentItem(position - pagerOffset[position], true)
        calendarInfo!!.setSelectedDay(position)
    }

    private fun showFiltersFragment() {
        val args = Bundle()
        // "FiltersCategory" is the same key that subscribeToFilters observes on this entry's saved
        // state; the nav document must be set.
        args.putSerializable("FiltersCategory", filterCategories)
        args.putString("FiltersListId", (navDoc!! as AgendaNavDoc).listId)
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_agenda_filter, args, null)
    }
}
