package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The agenda: sessions by day. */
public class AgendaNavDoc extends NavDoc {
    private static final long serialVersionUID = 6650417922183003911L;

    @JsonProperty("ref_key")
    private String refKey;

    @JsonProperty("no_content")
    private String noContent;

    @JsonProperty("no_results")
    private String noResults;

    public String getRefKey() {
        return refKey;
    }

    public String getNoContent() {
        return noContent;
    }

    public String getNoResults() {
        return noResults;
    }
}
