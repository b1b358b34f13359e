package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.DataSource;
import com.prirero.android.modules.meeting.data.MeetingData;

import java.io.Serializable;

/** A meeting booking screen. */
public class MeetingNavDoc extends NavDoc {
    private static final long serialVersionUID = 9174040266617120527L;

    @JsonProperty("meetings_v4")
    protected boolean meetingsV4;

    /** The meeting being edited; none for a new request. */
    @JsonProperty("meeting_data")
    protected MeetingData meetingData;

    /** Participants are looked up as the user types rather than loaded up front. */
    @JsonProperty("search_on_demand")
    protected boolean searchOnDemand;

    @JsonProperty("durations_list")
    protected DurationsList durationsList = new DurationsList();

    @JsonProperty("actions")
    protected Actions actions = new Actions();

    /** Where the participants to pick from are loaded from, when they are loaded up front. */
    @JsonProperty("participants")
    protected Participants participants = new Participants();

    public boolean isMeetingsV4() {
        return meetingsV4;
    }

    public MeetingData getMeetingData() {
        return meetingData;
    }

    public boolean isSearchOnDemand() {
        return searchOnDemand;
    }

    public DurationsList getDurationsList() {
        return durationsList;
    }

    public Actions getActions() {
        return actions;
    }

    public Participants getParticipants() {
        return participants;
    }

    /** The durations offered (its data source's rows, e.g. {"duration": 30, "title": ...}) and their row templates. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DurationsList extends RenderInfo {
        private static final long serialVersionUID = 6187425308852711043L;

        @JsonProperty("data_source")
        protected DataSource dataSource = new DataSource();

        public DataSource getDataSource() {
            return dataSource;
        }
    }

    /** The participants' data source; without one there is nothing to load. */
    public static class Participants extends RenderInfo {
        private static final long serialVersionUID = 4417093651122338941L;

        @JsonProperty("data_source")
        protected DataSource dataSource;

        public com.prirero.android.models.ds.SourceLoader getSourceLoader() {
            return dataSource == null ? null : com.prirero.android.models.ds.SourceLoader.forDataSource(dataSource);
        }
    }

    /** The script the screen's button runs: create (or, editing, delete) the meeting. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Actions implements Serializable {
        private static final long serialVersionUID = 2291904711263655527L;

        @JsonProperty("action_button")
        protected AppScriptInfo actionButton = new AppScriptInfo();

        public AppScriptInfo getActionButton() {
            return actionButton;
        }
    }
}
