package com.prirero.android.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.prirero.android.fragments.agenda.AgendaDayFragment
import com.prirero.android.fragments.agenda.AgendaNavFragment

/** The agenda's day pages: one AgendaDayFragment per enabled day of the calendar. */
class AgendaViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val agenda: AgendaNavFragment,
    private val isInOfflineMode: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = agenda.getNumberOfDays()

    /** Page [position] shows the calendar day the agenda maps it to. */
    override fun getItem(position: Int): Fragment =
        AgendaDayFragment.newInstance(agenda.getCalendarIndices()[position], isInOfflineMode)

    override fun getPageTitle(position: Int): CharSequence =
        agenda.getSimpleDayInfo(agenda.getCalendarIndices()[position])

    /** Every page is made again when the data set changes. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /** The calendar changed: the pages are made again. */
    fun onNavReady() {
        notifyDataSetChanged()
    }
}
