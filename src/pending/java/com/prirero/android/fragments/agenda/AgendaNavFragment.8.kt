package com.prirero.android.fragments.agenda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import java.io.Serializable
import common.AgendaContentView
import common.LocalBroadcaster
import common.MainApplication
import common.MyAppReloadReceiver
import common.TextQuery

class AgendaNavFragment : NavFragment<AgendaNavDoc, AgendaContentView?>(), TextQuery.TextQueryListener, AgendaProvider {

    internal var calendarInfo: CalendarInfo? = null
    private var filterCategories: ArrayList<FilterCategory>? = null
    private var filtersMenuItem: MenuItem? = null
    private lateinit var pagerOffset: IntArray
    private var searchText: String? = null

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
                                filter["field"] = category.field
                                filter["value"] = options
                                filters.add(filter)
                            }
                        }
                    }
                }
            }
            return filters
        }

    override val appReloadReceiver: BaseAppReloadReceiver
        get() = object : MyAppReloadReceiver() {
            override fun onDocumentChanged(docs: List<HashMap<String, Any>>) {
                onReloadTriggered()
            }

            override fun onNotify() {
                onReloadTriggered()
            }

            override fun onNotificationData(data: Map<String, ArrayList<HashMap<String, Any>>?>) {
                for ((updateName, value) in data) {
                    if (value != null) for (i in value) this@AgendaNavFragment.onNotificationData(updateName, i)
                }
            }

            override fun onReceive(context: Context?, intent: Intent?) {
                super.onReceive(context, intent)
            }
        }

    override fun getAgendaNavDoc(): AgendaNavDoc {
        return navDoc as AgendaNavDoc
    }

    override fun getFirstPage(position: Int): Map<String, Any> {
        return calendarInfo?.let {
            if (position >= 0) it.days?.getOrNull(position) else null
        }?.paginationInfo ?: emptyMap()
    }

    override fun getSearchText(): String? {
        return searchText
    }

    override fun getFilters(): List<Map<String, Any>>? {
        return selectedFilterOptionsForNavDoc
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!searchText.isNullOrEmpty()) {
            outState.putString("search_query", searchText)
        }
        outState.putBoolean("offline", isInOfflineMode)
        outState.putSerializable("calendar_info", calendarInfo)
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

    override fun onReloadTriggered() {
        if (isInOfflineMode) {
            return
        }
        loadCalendarFromDs(true, false)
        loadFiltersFromDs(null)
        navView?.viewHolder?.refreshLayout?.isRefreshing = true
    }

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

    override fun onDayPicked(position: Int) {
        navView?.viewHolder?.viewPager?.setCurrentItem(position - pagerOffset[position], true)
        calendarInfo!!.setSelectedDay(position)
    }

    companion object
}
