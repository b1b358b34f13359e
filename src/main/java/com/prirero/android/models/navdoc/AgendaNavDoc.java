package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.DataSource;

import java.io.Serializable;

/** The agenda: sessions by day. */
public class AgendaNavDoc extends NavDoc {
    private static final long serialVersionUID = 6650417922183003911L;

    @JsonProperty("ref_key")
    private String refKey;

    @JsonProperty("no_content")
    private EmptyStateData noContent;

    @JsonProperty("no_results")
    private EmptyStateData noResults;

    /** Where the agenda's days come from. */
    @JsonProperty("calendar_ds")
    private DataSource calendarDs;

    /** Where the filter categories come from. */
    @JsonProperty("filters_ds")
    private DataSource filtersDs;

    @JsonProperty("list_id")
    private String listId;

    @JsonProperty("search_term")
    private String searchTerm;

    /** What an empty day shows: an icon (a URL, or a path on the event's node) and a label. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmptyStateData implements Serializable {
        @JsonProperty("icon")
        private String icon;

        @JsonProperty("label")
        private String label;

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }
    }

    public String getRefKey() {
        return refKey;
    }

    public EmptyStateData getNoContent() {
        return noContent;
    }

    public EmptyStateData getNoResults() {
        return noResults;
    }

    public DataSource getCalendarDs() {
        return calendarDs;
    }

    public DataSource getFiltersDs() {
        return filtersDs;
    }

    public String getListId() {
        return listId;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
