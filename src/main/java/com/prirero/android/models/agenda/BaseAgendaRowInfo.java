/*
 * Abstract base of the agenda rows that Jackson reads from JSON, where the row_type value picks
 * the concrete subclass. A row without row_type is read as RegularAgendaRowInfo. The fields are
 * set only by deserialization and exposed read-only through getters. Each subclass also binds
 * itself to the agenda day list through AgendaDayRecyclerAdapter.AgendaBinder.
 */
package com.prirero.android.models.agenda;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One row of an agenda day: a session ("regular"), a track holding slot rows ("master") or a
 * banner, as its row_type says.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "row_type",
        visible = true, defaultImpl = RegularAgendaRowInfo.class)
@JsonSubTypes({
        // These names map each row_type value to its subclass, so a new row kind needs an entry
        // here.
        @JsonSubTypes.Type(value = RegularAgendaRowInfo.class, name = "regular"),
        @JsonSubTypes.Type(value = MasterAgendaRowInfo.class, name = "master"),
        @JsonSubTypes.Type(value = BannerAgendaRowInfo.class, name = "banner")
})
public abstract class BaseAgendaRowInfo implements Serializable, AgendaDayRecyclerAdapter.AgendaBinder {

    @JsonProperty("id")
    private String id;

    // Because the type info is declared visible, row_type is also stored here after it has chosen
    // the subclass, so getRowType still returns it.
    @JsonProperty("row_type")
    private String rowType;

    @JsonProperty("title")
    private String title;

    @JsonProperty("subtitle")
    private String subtitle;

    @JsonProperty("description")
    private String description;

    @JsonProperty("start")
    private String start;

    @JsonProperty("end")
    private String end;

    /** Start and end as Unix seconds. */
    @JsonProperty("start_timestamp")
    private Long startTimestamp;

    @JsonProperty("end_timestamp")
    private Long endTimestamp;

    @JsonProperty("is_live")
    private boolean live;

    @JsonProperty("is_registered")
    private boolean registered;

    @JsonProperty("actions")
    private List<Map<String, Object>> actions;

    /** The key of the page after this row's page; only the last row of a page carries it. */
    @JsonProperty("next_page")
    private Map<String, Object> nextPage;

    public String getId() {
        return id;
    }

    public String getRowType() {
        return rowType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    /** The row has ended (its end is before now). */
    public boolean isInThePast() {
        // Seconds are turned into milliseconds before comparing with the clock: an end of 1700
        // gives 1700000 ms, which is past once the clock reads later. A row with no end_timestamp
        // is never in the past.
        return endTimestamp != null && endTimestamp * 1000 < System.currentTimeMillis();
    }

    public boolean isLive() {
        return live;
    }

    public boolean isRegistered() {
        return registered;
    }

    public List<Map<String, Object>> getActions() {
        return actions;
    }

    public Map<String, Object> getNextPage() {
        return nextPage;
    }
}
