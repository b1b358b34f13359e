package com.prirero.android.fragments.agenda

import android.view.View
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import shared.AgendaNavView
import shared.AppServices
import shared.DayPickerView
import shared.ErrorReporter
import shared.ImageLoader

class AgendaNavFragment() : NavFragment<AgendaNavDoc, AgendaNavView>(), DayPickerView.OnDayPickedListener, AgendaProvider {
    private var calendarInfo: CalendarInfo? = null
    private var filterCategories: ArrayList<FilterCategory>? = null
    private var pagerAdapter: AgendaViewPagerAdapter? = null
    private lateinit var pagerOffset: IntArray
    private var dayCalendarIndices: ArrayList<Int>? = ArrayList()

    fun onCalendarInfoLoaded(loadedFromDs: Boolean, force: Boolean, fromFilters: Boolean) {
        // add in offset for each disabled day
        val calInfo = calendarInfo!!
        pagerOffset = IntArray(calInfo.getDays().size)
        // map from fragment index to calendar day index
        dayCalendarIndices = ArrayList()
        var disabledDays = 0
        // pagerOffset[i] counts the disabled days up to and including day i, and
        // dayCalendarIndices maps pager position to day index. For days enabled [yes, no, yes],
        // dayCalendarIndices is [0, 2] and pagerOffset is [0, 1, 1].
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
            // When every day is disabled, this branch always returns early, so notifyNavReady is
            // never reached.
            navView?.binding?.dayPicker?.visibility = View.GONE
            val navView = this.navView
            if (navView != null) {
                val emptyStateData = getEmptyStateData()
                if (emptyStateData.getIcon() != null) {
                    val icon: String
                    try {
                        // Relative icon paths are resolved against the current event's node
                        icon = if (emptyStateData.getIcon().contains("://") || emptyStateData.getIcon()[0] == '/') {
                            emptyStateData.getIcon()
                        } else {
                            "${AppServices.eventState().currentEvent.getNodeUrl()}/${emptyStateData.getIcon()}"
                        }
                    } catch (e: Exception) {
                        // An empty icon string throws on [0] and lands here, leaving the icon and
                        // label visibility as they were.
                        ErrorReporter.report(e)
                        return
                    }
                    navView.binding.emptyIcon.visibility = View.VISIBLE
                    ImageLoader.load(icon, navView.binding.emptyIcon)
                } else {
                    navView.binding.emptyIcon.visibility = View.GONE
                }
                if (emptyStateData.getLabel() != null && !emptyStateData.getLabel().isEmpty()) {
                    navView.binding.emptyLabel.visibility = View.VISIBLE
                    navView.binding.emptyLabel.text = AppServices.localizer().localize(emptyStateData.getLabel())
                    // Returning here keeps the label visible; only a null or empty label falls
                    // through to hide it.
                    return
                }
                navView.binding.emptyLabel.visibility = View.GONE
            }
            return
        }

        val agendaNavViews = this.navView
        if (agendaNavViews != null && agendaNavViews.emptyContainer().emptyView != null) {
            agendaNavViews.emptyContainer().emptyView.visibility = View.GONE
        }
        val navViewForEmptyState = this.navView
        if (navViewForEmptyState != null) {
            navViewForEmptyState.binding.emptyIcon.visibility = View.GONE
            navViewForEmptyState.binding.emptyLabel.visibility = View.GONE
        }

        // update day picker UI if it exists (i.e. not hidden just for one day)
        if (calendarInfo!!.getDays().size == 1) {
            navView?.binding?.dayPicker?.visibility = View.GONE
        } else {
            navView?.binding?.dayPicker?.visibility = View.VISIBLE
            navView?.binding?.dayPicker?.setDays(calendarInfo!!.getDays())
            navView?.binding?.dayPicker?.setListener(this)
        }

        val dayPicker = navView?.binding?.dayPicker
        // A reload triggered by filters keeps the picker's current selection.
        if (dayPicker != null && !fromFilters) {
            // Mark the calendar's selected day in the picker
            dayPicker.post {
                val picker = navView?.binding?.dayPicker
                if (picker != null) {
                    val selectedDay = calendarInfo!!.getSelectedDay()
                    // Both the old and the new selected positions are notified so that both
                    // redraw.
                    picker.adapter.notifyItemChanged(picker.selectedDay)
                    picker.selectedDay = selectedDay
                    picker.adapter.notifyItemChanged(picker.selectedDay)
                    picker.scrollToSelectedDay()
                }
            }
        }

        if (loadedFromDs) {
            loadDaysIfReady(force)
        }

        AppServices.notifyNavReady()
    }

    private fun loadDaysIfReady(force: Boolean) {
        if (force) {
            // A forced load rebuilds the pager without checking days or filters.
            initPager(true)
            return
        }

        if (calendarInfo != null && calendarInfo!!.getDays() != null && !calendarInfo!!.getDays().isEmpty()) {
            // While the filters datasource is enabled and its categories have not loaded yet, the
            // pager waits, except in offline mode.
            if ((filterCategories == null && navDoc!!.getFiltersDs() != null && navDoc!!.getFiltersDs().isEnabled()) && !isInOfflineMode) {
                return
            }

            val pagerAdapter = this.pagerAdapter
            if (pagerAdapter == null) {
                initPager()
                return
            }
            // An existing adapter is refreshed instead of being rebuilt.
            pagerAdapter.onNavReady()
        }
    }
}
