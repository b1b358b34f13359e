package com.prirero.android.attendancescanner.ui

import com.prirero.android.attendancescanner.metadata.MetadataParam

/**
 * The displayData order is the cell order, and its size must equal the tab's label count for the
 * row to show.
 */
data class ListPerson(
    val pid: String,
    val displayData: List<MetadataParam>,
    val checkInStatus: CheckInStatus
)
