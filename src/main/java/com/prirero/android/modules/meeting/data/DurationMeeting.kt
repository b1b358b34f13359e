package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key duration maps to value; title defaults to an empty string.
 */
data class DurationMeeting(
    @JsonProperty("duration") val value: Int,
    @JsonProperty("title") val title: String = ""
)
