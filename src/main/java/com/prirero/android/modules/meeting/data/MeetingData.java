/*
 * Maps a stored meeting's JSON onto fields through Jackson: each field is read from the key named
 * in its @JsonProperty, and keys not listed are skipped. The class has getters only, so nothing
 * here changes a value once it has been read.
 */
package com.prirero.android.modules.meeting.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A stored meeting as its edit screen receives it (the meeting doc's "meeting_data"); times in seconds. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingData implements Serializable {
    /**
     * Fixes the id Java serialization writes, so a MeetingData serialized earlier still reads back
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 3820575217405318866L;

    @JsonProperty("id")
    private String meetingId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("location")
    private String location;
    @JsonProperty("meeting_location")
    private String meetingLocation;
    /**
     * A long that stays 0 when "start_ts" is absent.
     */
    @JsonProperty("start_ts")
    private long startTime;
    @JsonProperty("duration")
    private DurationMeeting duration;
    @JsonProperty("description")
    private String description;
    @JsonProperty("notes")
    private String notes;
    @JsonProperty("internal_notes")
    private String internalNotes;
    /**
     * Starts as an empty list, so a meeting without "participants" gives an empty list rather than
     * null. Each participant is kept as a raw key-value map.
     */
    @JsonProperty("participants")
    private List<Map<String, Object>> participants = new ArrayList<>();
    /**
     * Also starts empty, holding the externals as plain strings.
     */
    @JsonProperty("externals")
    private List<String> externals = new ArrayList<>();

    public String getMeetingId() { return meetingId; }
    public String getTitle() { return title; }
    public String getLocation() { return location; }
    public String getMeetingLocation() { return meetingLocation; }
    public long getStartTime() { return startTime; }
    public DurationMeeting getDuration() { return duration; }
    public String getDescription() { return description; }
    public String getNotes() { return notes; }
    public String getInternalNotes() { return internalNotes; }
    public List<Map<String, Object>> getParticipants() { return participants; }
    public List<String> getExternals() { return externals; }
}
