package com.prirero.android.modules.meeting.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.block.BlockContent

/**
 * Unknown JSON fields are ignored rather than failing deserialization. duration, start_time,
 * end_time and timestamp have no defaults; status is var, so it can change after parsing.
 * meeting_location accepts any JSON shape.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MeetingContent(@JsonProperty("duration") val duration: Int,
                          @JsonProperty("inviter") val inviter: String = "",
                          @JsonProperty("location") val location: String = "",
                          @JsonProperty("meeting_location") val meetingLocation: Any? = null,
                          @JsonProperty("notes") val notes: String = "",
                          @JsonProperty("title") val title: String = "",
                          @JsonProperty("status") var status: String = "",
                          @JsonProperty("start_time") val startTime: Long,
                          @JsonProperty("end_time") val endTime: Long,
                          @JsonProperty("participants") val participants: List<MeetingParticipant> = ArrayList(),
                          @JsonProperty("timestamp") val timestamp: Int,
                          @JsonProperty("owner") private val owner: String = "") : BlockContent()
