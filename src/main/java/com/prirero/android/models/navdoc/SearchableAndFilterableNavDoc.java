package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.NoDataPlaceholder;
import com.prirero.android.models.ds.SourceLoader;

import java.util.List;

/**
 * A list doc the user may search (its "search" template names the row values a query is matched
 * against) and filter (its "filters" settings), with the placeholders shown when the list is empty
 * or nothing matches.
 */
public class SearchableAndFilterableNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = 1L;

    @JsonProperty("filters")
    private List<FilterSettings> filterSettings;

    @JsonProperty("search")
    private String searchTemplate;

    @JsonProperty("nothing_found")
    private NoDataPlaceholder nothingFoundPlaceholder;

    @JsonProperty("nothing_match")
    private NoDataPlaceholder nothingMatchPlaceholder;

    private transient SourceLoader sourceLoader;

    public List<FilterSettings> getFilterSettings() {
        return filterSettings;
    }

    public String getSearchTemplate() {
        return searchTemplate;
    }

    /** Searchable when it names what a query is matched against. */
    public boolean isSearchable() {
        return searchTemplate != null && !searchTemplate.isEmpty();
    }

    public NoDataPlaceholder getNothingFoundPlaceholder() {
        return nothingFoundPlaceholder;
    }

    public NoDataPlaceholder getNothingMatchPlaceholder() {
        return nothingMatchPlaceholder;
    }

    /** Loads the list's rows from the doc's data source (one loader, so a reload reaches its flow); null without one. */
    public SourceLoader getSourceLoader() {
        if (sourceLoader == null && getDataSource() != null) {
            sourceLoader = SourceLoader.forDataSource(getDataSource(), id);
        }
        return sourceLoader;
    }
}
