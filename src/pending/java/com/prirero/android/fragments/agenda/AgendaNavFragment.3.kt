/*
 * Shows an agenda as a ViewPager of day pages next to a day strip, and holds the search text,
 * filter categories and calendar info that the pager adapter reads back through the AgendaProvider
 * getters. updateViews is the main refresh path: it either reuses the current adapter or goes
 * through onCalendarInfoLoaded, which rebuilds day indices, the selection and a new adapter when
 * the calendar has changed. Filter results arrive through the current back stack entry's saved
 * state and lead to narrowResults, which navigates to a results destination. Pager pages and day
 * strip entries are kept in step through dayCalendarIndices, which maps a pager position to a
 * strip index.
 */
package com.prirero.android.fragments.agenda

import android.view.View
import android.widget.TextView
import androidx.compose.material.Text
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.prirero.android.R
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import o.AgendaNavView
import o.DayStripView
import o.DocumentTracker
import o.MethodDispatcher
import o.ViewCompositionStrategy

/**
 * Acts as its own day strip listener and agenda provider; each AgendaViewPagerAdapter it creates
 * gets this instance as the provider.
 */
class AgendaNavFragment : NavFragment<AgendaNavDoc, AgendaNavView>(), DayStripView.Listener,
    AgendaProvider {

    /**
     * Null until onCalendarInfoLoaded or initPager creates one; once set, updateViews can take the
     * reuse path instead of reloading.
     */
    private var pagerAdapter: AgendaViewPagerAdapter? = null

    /**
     * When true, filter subscription is skipped and calendar info alone is enough for updateViews
     * to reuse the pager.
     */
    private var isInOfflineMode = false
    private var calendarInfo: CalendarInfo? = null
    private var filterCategories: ArrayList<FilterCategory>? = null
    /**
     * Filled in onCalendarInfoLoaded and read by position, both from the pager in onPageSelected
     * and from the strip's selected index in performSearch.
     */
    private var dayCalendarIndices = ArrayList<Int>()
    /**
     * Count of selected options across all filter categories; it drives the chip text and
     * visibility.
     */
    private var numberOfSelectedFilters: Int = 0
    private var searchText: String? = null
    /**
     * Indexed by the selected day in initPager to turn that day into a pager position.
     */
    private lateinit var pagerOffset: IntArray
    private var screenOrientation: Int = 0

    /**
     * Stores the query, falls back to the document's saved term when it is empty, and reruns the
     * calendar handling with the cancellation flag passed as fromFilters before resyncing the day
     * strip.
     */
    override fun performSearch(queryText: String?, isCancellationCallback: Boolean) {
        searchText = queryText
        restoreSearchTextEventually()
        onCalendarInfoLoaded(false, false, isCancellationCallback)
        val navView = navView
        if (navView != null && navView.binding != null) {
            val dayStrip = navView.binding.dayStrip
            dayStrip?.let {
                // dayCalendarIndices must have an entry at the strip's current index, otherwise
                // get throws; the old entry is notified before selectedIndex changes so it redraws
                // as unselected.
                val index = dayCalendarIndices.get(dayStrip.selectedIndex)
                (dayStrip.adapter as DayStripAdapter).notifyItemChanged(dayStrip.selectedIndex)
                dayStrip.selectedIndex = index
                // The new entry is notified after the index moves so it redraws as selected;
                // applySelection runs only after both updates.
                dayStrip.adapter!!.notifyItemChanged(dayStrip.selectedIndex)
                dayStrip.applySelection()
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

    override fun getSearchText() = searchText
    override fun getFilterCategories(): ArrayList<FilterCategory>? {
        return filterCategories
    }

    override fun getDayCalendarIndices() = dayCalendarIndices

    override fun getNavFragment(): Fragment {
        return this
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops with the view; with no current back
     * stack entry, nothing is observed.
     */
    private fun subscribeToFilters(){
        if (!isInOfflineMode) {
            findNavController().currentBackStackEntry?.let {
                it.savedStateHandle.getLiveData<ArrayList<FilterCategory>>("FiltersCategory").observe(viewLifecycleOwner,
                    Observer { filters ->
                        setFilterCategories(filters)
                        numberOfSelectedFilters = getNumberOfSelectedFilters()
                        // narrowResults may navigate away; updateViews(true) then forces the data
                        // source reload path instead of reusing the adapter.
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
        // The run block lets return@run skip the loading steps while the compose, refresh and chip
        // setup after the block still runs.
        DocumentTracker.setCurrentDocument()
        run {
            // Reuse needs calendar info, plus filters or offline mode, an existing adapter and a
            // call not caused by filtering.
            if (calendarInfo != null && (filterCategories != null || isInOfflineMode)) {
                if (pagerAdapter != null && !onFiltersChanged) {
                    onCalendarInfoLoaded(false,false,false)
                    initPager(false)
                    return@run
                }
            }
            navView?.updateHeader()
            // A filter change always reloads the calendar from the data source, even when calendar
            // info is already held.
            if (calendarInfo != null && !onFiltersChanged) {
                onCalendarInfoLoaded(false, false, onFiltersChanged)
            } else {
                loadCalendarFromDs(fromFilters = onFiltersChanged)
            }
            // Filters are fetched from the data source only when none are held; otherwise the held
            // list is passed on as loaded.
            if (filterCategories==null) {
                loadFiltersFromDs(null)
            } else {
                onFiltersLoaded(false, null)
            }
        }

        restoreSearchTextEventually()
        navView?.binding?.composeView?.let {
            // The dispatched check on the current head decides whether the compose content is set
            val args = arrayOfNulls<Any>(1)
            args[0] = DocumentTracker.updateHead()
            // The compose view gets an empty Text only when the dispatched check on the current
            // head returns false; the strategy disposes that composition on detach or pool
            // release.
            if (!(MethodDispatcher.dispatch(args, 1141317930, -1141317930, System.identityHashCode(args[0])) as Boolean)) {
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                it.setContent {
                    Text("")
                }
            }
        }

        navView?.binding?.refreshLayout?.setOnRefreshListener {
            onReloadTriggered()
        }

        updateFilterChip()
    }

    private fun narrowResults() {
        numberOfSelectedFilters = getNumberOfSelectedFilters()
        if (findNavController().currentBackStackEntry?.destination?.displayName == "eventapp://agenda") {
            navView!!.binding.layoutChip?.apply {
                findViewById<TextView>(R.id.text)?.let {
                    it.text = numberOfSelectedFilters.toString()
                }
                isChecked = numberOfSelectedFilters > 0
                visibility = if (numberOfSelectedFilters > 0) View.VISIBLE else View.GONE
            }

            // The narrowing flag and the filter list are written to the current entry's saved
            // state before navigating, so they are in place when the results destination opens.
            findNavController().currentBackStackEntry?.savedStateHandle?.apply {
                set("narrowing", true)
            }
            filterCategories?.apply {
                findNavController().currentBackStackEntry?.savedStateHandle?.set(EXTRA_FILTERS, this)
            }
            findNavController().navigate(EmbeddedDeeplink("agenda_results").asNavDirections(), root_nav_options)
        }
    }

/**
 * Flattens the options of every category and counts the selected ones; for example, categories
 * with options [selected, not] and [selected] give 2, and null categories give 0.
 */
private fun getNumberOfSelectedFilters(): Int {
    return  filterCategories?.flatMap { it.options }
        ?.filter { it.isSelected }
        ?.size ?: 0
}

    override fun onStart() {
        super.onStart()
        // Tags the root view "with_pager" on each start and records the orientation current at
        // that moment.
        requireView().tag = "with_pager"
        screenOrientation = resources.configuration.orientation
    }

    private fun restoreSearchTextEventually() {
        // A null or empty query is replaced by the document's saved searchTerm, so an explicit
        // empty search still shows the saved term; navDoc must be non-null here.
        if (searchText.isNullOrEmpty()) {
            searchText = (navDoc!! as AgendaNavDoc).searchTerm
        }
    }

    /**
     * Offline reloads by document key, a partial model gets a full read, and a complete model is
     * reloaded; the filter count is recomputed after the superclass handling.
     */
    override fun onReloadTriggered() {
        val isOnline = NetUtil.isOnline()
        if (model?.isPartial == true || !isOnline) {
            if (!isOnline) {
                observeHeaderAndLoadDocument(doc_id = navDoc!!.refKey!!)
            } else {
                (model as? PrireRoDocument)?.fullRead(navDoc?.refKey)
            }
        } else {
            (model as? PrireRoDocument)?.reload(navDoc?.refKey)
        }
        super.onReloadTriggered()
        numberOfSelectedFilters = getNumberOfSelectedFilters()
    }

    /**
     * Requires non-null calendar info; a copy is taken first so hasChanged can compare the state
     * before this call with the state after it.
     */
    override fun onCalendarInfoLoaded(loadedFromDs: Boolean, force: Boolean, fromFilters: Boolean) {
        val oldCalendar = calendarInfo?.copy()
        calendarInfo!!.compareWith(calendarInfo, authService.timeProvider())
        val fromCache = force && calendarInfo==null
        updateFilterChip()
        navView?.let { navView ->
            navView.binding.refreshLayout.isRefreshing = false
            if (!calendarInfo!!.isEmpty) {
                val newDays = calendarInfo!!.count
                var newPosDays = calendarInfo!!.negativePager
                calendarInfo!!.negativePager = newPosDays
                calendarInfo!!.positivePager = calendarInfo!!.count - 1
                calendarInfo!!.isListAgenda = true
                var isDaysListEmpty = false
                // If reading daysList throws, the list is treated as not empty.
                try {
                    isDaysListEmpty = calendarInfo!!.daysList.isEmpty()
                } catch (e: Exception) {
                }

                // Dates, indices and filter order are rebuilt only when the calendar differs from
                // the snapshot.
                if (calendarInfo!!.hasChanged(oldCalendar,fromCache)) {

                    calendarInfo!!.buildDateTimeHelper()

                    if (navView.binding.dayStrip == null) {
                        navView.binding.layoutDayStrip?.visibility = View.VISIBLE
                    }
                    calendarInfo?.let {
                        if (it.firstDay != 0) {
                            calendarInfo!!.modeUnsorted = true
                        } else {
                            calendarInfo!!.modeUnsorted = false
                        }
                        val dayCalendarIndices =  getDayCalendarIndices()
                        dayCalendarIndices.clear()
                        var countMulti = 0
                        var itemid = 0
                        // selectedID adds up the item counts of the days before the selected one;
                        // for example, days with 2 and 3 items before it give 5.
                        for (i in calendarInfo!!.firstDay..calendarInfo!!.lastDay) {
                            val day = AgendaDay(calendarInfo!!.indexToDate(i))
                            if (calendarInfo!!.selectedDay == day.originalDate) {
                                calendarInfo!!.selectedID =  itemid
                            }
                            itemid += day.countItemsToAdd
                        }
                        for (i in calendarInfo!!.daysList.indices) {
                            // A selectedDay of 0 means no day is chosen, so today's entry is
                            // chosen and its first item id, minus the days already passed, becomes
                            // the selected ID.
                            if (calendarInfo!!.selectedDay==0 && calendarInfo!!.daysList[i].originalDate == authService.timeProvider().dateOnly) {
                                calendarInfo!!.selectedID  = (calendarInfo!!.daysList[i].firstItemId - countMulti).toInt()
                                calendarInfo!!.selectedDay = calendarInfo!!.daysList[i].originalDate
                            }
                            if (calendarInfo!!.selectedDay==calendarInfo!!.daysList[i].originalDate) {
                                calendarInfo!!.selectedID  = (calendarInfo!!.daysList[i].firstItemId - countMulti).toInt()
                            }
                            // Maps each day's date to its list index, and its running count to the
                            // same index in daysListIds.
                            calendarInfo!!.daysNumbers[calendarInfo!!.daysList[i].originalDate] = i


                            calendarInfo!!.daysListIds[countMulti.toLong()] = i
                            val day = if (calendarInfo!!.modeUnsorted)
                                AgendaDay(calendarInfo!!.positionToUnsortedDate(i))
                            else
                                AgendaDay(calendarInfo!!.positionToDate(i))

                            // Each day is put at the front and at the end, so three days give
                            // [2,1,0,0,1,2], with the list growing by two per day.
                            dayCalendarIndices.add(0,i)
                            dayCalendarIndices.add(i)

                            if (authService.timeProvider().dateOnly == day.originalDate) {
                                if (calendarInfo!!.selectedDay == 0) {
                                    calendarInfo!!.selectedDay =  authService.timeProvider().dateOnly
                                }
                                // For today's date, the entry at newPosDays (unsorted) or newDays
                                // plus newPosDays is overwritten with today's index.
                                dayCalendarIndices.set(if (calendarInfo!!.modeUnsorted) newPosDays else newDays+newPosDays,i)
                            }
                            countMulti += 1
                        }
                        // For example, 5 days with a negativePager of 2 give 8.
                        calendarInfo!!.positivePager = newPosDays + newDays+1

                        filterCategories?.let { fcl ->
                            if (fcl.size>0) {
                                // Categories sort by title; in the category whose display title
                                // starts with "Date", the second stable sort makes key the main
                                // descending order, with order breaking ties.
                                fcl.sortWith(Comparator{ p1, p2 -> p1.title.compareTo(p2.title)})
                                fcl.find {it.displayTitle.startsWith("Date")}?.options
                                    ?.apply { sortByDescending { it.order }; sortByDescending { it.key } }
                                if (fcl.any { it.title == null }) {
                                    // Only the first category with a null title gets id 0.
                                    fcl.find { it.title == null } ?.id = 0
                                }

                            }
                        }
                    }

                    // Fallback order for the selected day: today, then the first date of the
                    // calendar.
                    if (calendarInfo!!.selectedDay == 0) {
                        calendarInfo!!.selectedDay =  authService.timeProvider().dateOnly
                    }
                    if (calendarInfo!!.selectedDay == 0) {
                        calendarInfo!!.selectedDay = calendarInfo!!.firstDate.dateOnly
                    }
                    // With no days, the selection points at item 0.
                    if (isDaysListEmpty) {
                        calendarInfo!!.selectedID = 0
                    }
                }
            }

            // An empty calendar also gets a new adapter, so the pager never keeps pages from an
            // earlier calendar.
            if (calendarInfo!!.isEmpty || calendarInfo!!.hasChanged(oldCalendar,fromCache) ) {
                try {
                    var position = 0
                    if (calendarInfo?.daysList?.isNotEmpty()==true) {
                        position = calendarInfo!!.dateToPosition(calendarInfo!!.selectedDay)
                    }

                    val adapter = AgendaViewPagerAdapter(childFragmentManager,
                        this, isInOfflineMode)
                    adapter.referencePathString = model?.fullMetadata?.referencePathString
                    pagerAdapter = adapter

                    navView?.binding?.pager?.adapter = pagerAdapter

                    var posOffset = 0

                    // posOffset ends on the last day whose date is not after the selected day.
                    calendarInfo!!.daysList.forEachIndexed { index, element ->
                        if (element.originalDate<=calendarInfo!!.selectedDay) {
                            posOffset = index
                        }
                    }
                    if (calendarInfo != null && calendarInfo!!.selectedDate >= 0) {
                        posOffset = calendarInfo!!.dateToPosition(calendarInfo?.selectedDay)
                        // With no selected item on the first date, the pager opens at page 0.
                        if (calendarInfo!!.selectedItem == 0 && calendarInfo!!.selectedDay == calendarInfo!!.firstDate.dateOnly) {
                            navView.binding.pager.setCurrentItem(0)
                        } else {
                            // Unsorted mode with a day other than NORMAL_DAY uses the date's
                            // position; otherwise the page is the gap from posOffset's date, for
                            // example 20 minus 18 gives page 2.
                            if (calendarInfo?.selectedDay!=AgendaUt.NORMAL_DAY && calendarInfo?.modeUnsorted == true)
                                navView.binding.pager.setCurrentItem(
                                    calendarInfo!!.dateToPosition(calendarInfo!!.selectedDay),false)
                            else
                                navView.binding.pager.setCurrentItem(
                                    calendarInfo!!.selectedDay - calendarInfo!!.daysList[posOffset].originalDate
                                    ,false)
                        }
                    } else {
                                navView.binding.pager.setCurrentItem(0)
                    }
                } catch (ex: Exception) {
                    // Any failure while positioning falls back to a new adapter showing page 0.
                    val adapter = AgendaViewPagerAdapter(childFragmentManager,
                        this, isInOfflineMode)
                    adapter.referencePathString = model?.fullMetadata?.referencePathString
                    pagerAdapter = adapter

                    navView?.binding?.pager?.adapter = pagerAdapter
                    navView.binding.pager.setCurrentItem(0)
                }
            }
        }
    }



    private fun initPager(force: Boolean = false) {
        // The adapter is kept unless it is missing or force is set, so pages are reused across
        // calls.
        if (pagerAdapter == null || force) {
            pagerAdapter = AgendaViewPagerAdapter(childFragmentManager, this, isInOfflineMode)
        }
        navView?.binding?.pager?.adapter = pagerAdapter
        // The start page is the selected day minus its offset in pagerOffset.
        navView?.binding?.pager?.currentItem = calendarInfo!!.selectedDay - pagerOffset[calendarInfo!!.selectedDay]
        navView?.binding?.pager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps the page to a strip index, redraws the old and new strip entries, then stores
            // the page position as the selected day.
            override fun onPageSelected(position: Int) {
                navView?.binding?.dayStrip?.apply {
                    val index = dayCalendarIndices.get(position)
                    adapter!!.notifyItemChanged(selectedIndex)
                    selectedIndex = index
                    adapter!!.notifyItemChanged(selectedIndex)
                    applySelection()
                }
                calendarInfo!!.selectedDay = position
            }
        })
        // With saving off, the pager does not restore its own page, so its position comes from
        // calendarInfo each time.
        navView?.binding?.pager?.isSaveEnabled = false
    }

    companion object
}
