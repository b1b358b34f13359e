package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * One group of agenda filters: the session [field] it narrows, its [label] and the [options] the
 * user picks from, shown as a list of switches or as tags ([mode]).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterCategory(
    val field: String? = null,
    val label: String? = null,
    val mode: FilterCategoryMode = FilterCategoryMode.List,
    val options: List<FilterOption> = emptyList()
) : Serializable {

    enum class FilterCategoryMode { List, Tags }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FilterOption(
        val label: String? = null,
        val value: String = "",
        var isSelected: Boolean = false,
        val fontColor: String? = null,
        val backgroundColor: String? = null
    ) : Serializable
}
