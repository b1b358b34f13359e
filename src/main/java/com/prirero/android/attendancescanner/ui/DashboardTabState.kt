/*
 * Holds dashboard counts, each null until known, plus the attendee list tabs.
 */
package com.prirero.android.attendancescanner.ui

data class DashboardTabState(
    val roomCapacity: Int? = null,
    val expectedAttendees: Int? = null,
    val checkedIn: Int? = null,
    val walkIns: Int? = null,
    val paxListTabs: List<PaxListTab> = emptyList()
)
