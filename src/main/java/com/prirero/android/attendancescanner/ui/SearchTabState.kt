package com.prirero.android.attendancescanner.ui

import com.prirero.android.attendancescanner.metadata.MetadataParam

/** The search tab: the fields searched, the columns of the results, the results (null before a search). */
data class SearchTabState(
    val searchableLabels: List<MetadataParam> = emptyList(),
    val searchLabels: List<MetadataParam> = emptyList(),
    val searchResults: List<ListPerson>? = null,
    val isSearching: Boolean = false
)
