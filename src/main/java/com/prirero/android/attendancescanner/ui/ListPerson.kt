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
) {
    /** "Ada Lovelace, Analytical Engines": the shown fields that have a value, in order. */
    fun formatNameAndCompany(): String = displayData.map { it.value }.filter { it.isNotEmpty() }.joinToString(", ")
}
