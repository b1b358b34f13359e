package com.prirero.android.fragments.agenda

import android.content.res.Configuration
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import common.AgendaNavView
import common.ConnectivityMonitor
import common.ConnectivityState
import common.FilterChanges

/**
 * Navigation fragment that shows an agenda built from an [AgendaNavDoc].
 */
class AgendaNavFragment :
    NavFragment<AgendaNavDoc, AgendaNavView>(),
        FilterChanges.FilterChangeNoticer,
    AgendaProvider {
    companion object {

        const val AGENDA_QUERY_UPDATE = "queryUpdated"
        const val AGENDA_SLOT_RELOAD = "slotUpdated"
        const val AGENDA_DAY_UPDATE = "rowsUpdated"

        const val RELOAD_ON_UPDATE = "rows:update"
        const val RELOAD_ON_RELOAD_SLOT = "agenda:reload-slot"

        const val KEY_FILTERS = "filters"
        const val KEY_SEARCH = "search"
        const val KEY_PAGINATION = "page"

        const val WITH_PAGER_TAG = "with_pager"

        const val IS_IN_OFFLINE_MODE = "offline"
    }

    private var calendarInfo: CalendarInfo? = null
    private var pagerAdapter: AgendaViewPagerAdapter? = null
    var filterCategories: ArrayList<FilterCategory>? = null

    // Last known screen orientation
    private var screenOrientation = Configuration.ORIENTATION_UNDEFINED

    private var numberOfSelectedFilters = 0

    private var searchItem: MenuItem? = null
    private var filtersMenuItem: MenuItem? = null

    private var searchView: SearchView? = null
    private var searchText: String? = null

    // Offline when the current connectivity state is one of the offline states
    private var isInOfflineMode = ConnectivityMonitor.getInstance().connectivityState().value in listOf(
        ConnectivityState.Offline,
        ConnectivityState.Disconnected
    )

    var dayCalendarIndices = arrayListOf<Int>()
    private var pagerOffset: IntArray? = null


    private val chipClickListener = View.OnClickListener { showFiltersFragment() }

    var dayLastNarrowingTimestamp: Long = 0

}
