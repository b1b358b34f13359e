package com.prirero.android.bottombar.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What a bottom-bar item's badge data source answers: the count to show, and whether a badge is
 * shown even when the count is 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Badge(
    @JsonProperty("badge")
    val badge: Int = 0,
    @JsonProperty("display_empty_badge")
    val displayEmptyBadge: Boolean = false,
)
