package com.prirero.android.fragments.agenda

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.prirero.android.R
import com.prirero.android.contentupdates.ContentUUIDs
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.Themer
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import core.AgendaNavView
import core.App
import core.CoreProvider
import core.MethodDispatcher
import core.SearchBarView
import o.qa

class AgendaNavFragment :
    NavFragment<AgendaNavDoc, AgendaNavView>(),
    SearchBarView.QueryListener,
    AgendaProvider {


    private var searchView: SearchView? = null
    private var searchText: String? = null
    private var dayCalendarIndices = arrayListOf<Int>()
    private var calendarInfo: CalendarInfo? = null
    private var dayLastNarrowingTimestamp: Long = 0
    private var filterCategories: ArrayList<FilterCategory>? = null
    override var offlineDataRetriever: Function0<OfflineDataRetriever>? = {
        AgendaFetcher.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isInOfflineMode = savedInstanceState.getBoolean(PARAM_OFFLINE, false)
            searchText = savedInstanceState.getString(PARAM_SEARCH)
            calendarInfo = savedInstanceState.getSerializable(PARAM_CALENDAR_INFO) as CalendarInfo?
        }
    }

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
                arguments[0] = CoreProvider.state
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
            editor.putString((clearedKey[0] as String).intern(), null).apply()

            navView?.views?.bannerView?.let { composeView ->
                composeView.setViewCompositionStrategy(qa.ProtoBufTypeBuilder)
                composeView.setContent {
                    AgendaUpdatedBannerContent(version)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_agenda_nav)
        navView = AgendaNavView(this, navDoc, isInOfflineMode, view)

        subscribeToFilters()
        updateViews()

        // Apply the theme to the toolbar
        toolbar?.let {
            Themer.applyTheme(it)
        }
        return navView?.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navDoc?.let { title = trHelper.translate(it.title) }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            CoreProvider.coreController.contentUpdatesFlow.mapNotNull { update ->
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
        showAgendaUpdatedBanner()
    }

    override fun onDestroyView() {
        navView?.views?.refreshLayout?.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        navView?.let {
            it.views!!.actionButton!!.setOnClickListener(null)
            it.views!!.listView!!.setAdapter(null)
            it.views!!.listView = null
            it.views!!.daysView = null
            it.views!!.contentView = null
            it.views!!.emptyStateView = null
            it.views!!.actionButton = null
            it.views = null
        }
    }

    override fun startAlertsWorker() {
        AgendaFetcher.startCheckForRelatedAlertsWorker(requireContext())
    }

    fun initFilters() {
        filterCategories?.let {
            viewModel.setFilterCategories(it)
        }
    }

    fun persistFilters() {
        viewModel.getFilterCategoriesCopy()?.let {
            filterCategories = arrayListOf<FilterCategory>().apply { addAll(it) }
        }
    }

    override fun getFilterCategories(): ArrayList<FilterCategory>? {
        return filterCategories
    }

    override fun getSimpleDayInfo(position: Int): String {
        calendarInfo?.days?.takeIf { position >= 0 }?.get(position)
            ?.let { return "${it.dayOfWeek} ${it.date}" } ?: return ""
    }

    override fun getNumberOfDays(): Int {
        return dayCalendarIndices.size
    }

    override fun getLastNarrowingTimestamp(): Long {
        return dayLastNarrowingTimestamp
    }

    override fun getCalendarIndices() = dayCalendarIndices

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

    override fun onQueryTextSubmit(query: String): Boolean {
        searchView?.closeKeyboard()
        searchText = query
        viewModel.getFilterCategoriesCopy()?.let { categories ->
            onFiltersAndSearchTextChanged(searchText, categories)
        }

        activity?.resources?.let { KeyboardControllerWorkaround.hideKeyBoard(view, it) }
        FragmentUtils.getAvailabilityTrigger(activity)?.triggerDeferredEnumeration()
        return false
    }

    companion object {
        const val PARAM_OFFLINE = "offline"
        private const val PARAM_SEARCH = "search_query"
        private const val PARAM_CALENDAR_INFO = "calendar_info"

        const val NO_SPEAK_CLOSE_SEARCH = "no_speak_agenda_close_search"
        const val NO_SPEAK_SEARCH = "no_speak_agenda_search"
    }
}
