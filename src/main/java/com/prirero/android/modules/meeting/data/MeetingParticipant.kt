package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Someone in a meeting as its block shows them: an avatar, or initials from the name. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MeetingParticipant(
    @JsonProperty("fname") val name: String = "",
    @JsonProperty("lname") val lastName: String = "",
    @JsonProperty("full_name") val fullName: String = "",
    @JsonProperty("image_url") val imageUrl: String = ""
)
