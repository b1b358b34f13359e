/*
 * Hands a loaded CalendarInfo to the agenda fragment, then tells the fragment it has loaded,
 * passing on the force and fromFilters flags.
 */
package com.prirero.android.fragments.agenda

import com.prirero.android.models.agenda.CalendarInfo

internal class CalendarInfoConsumer(
    private val fragment: AgendaNavFragment,
    private val force: Boolean,
    private val fromFilters: Boolean
) : (CalendarInfo) -> Unit {

    override fun invoke(info: CalendarInfo) {
        val containsValues = info.days?.isNotEmpty()
        // A null days list makes containsValues null, which counts as false, so the fragment keeps
        // its previous info.
        if (containsValues ?: false) {
            fragment.calendarInfo = info
            fragment.onCalendarInfoLoaded(true, force, fromFilters)
        }
    }

}
