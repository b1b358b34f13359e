package com.prirero.android.attendancescanner.ui

import androidx.annotation.DrawableRes
import com.prirero.android.R
import com.prirero.android.attendancescanner.metadata.MetadataParam

/** A list of the dashboard: the participants checked in, or those registered and not yet checked in. */
sealed class PaxListTab(val title: String, @DrawableRes val resourceId: Int) {
    abstract val listLabels: List<MetadataParam>
    abstract val paxList: List<ListPerson>

    data class CheckedIn(override val listLabels: List<MetadataParam>, override val paxList: List<ListPerson>) :
        PaxListTab("attendance_nav.checked_in", R.drawable.session_attendance_checked_in)

    data class NotCheckedIn(override val listLabels: List<MetadataParam>, override val paxList: List<ListPerson>) :
        PaxListTab("attendance_nav.not_checked_in", R.drawable.session_attendance_not_checked_in)
}
