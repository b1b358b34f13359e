package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.fragments.NavFragment;

/**
 * The doc of a list screen ("list_nav", "paginated_list_nav"): rows shown one under the other, or
 * as a grid of cells.
 */
public class DecoratedNavDoc extends SearchableAndFilterableNavDoc {
    private static final long serialVersionUID = 2960447281339148125L;

    @JsonProperty("use_grid_layout")
    protected boolean useGridLayout;

    public boolean useGridLayout() {
        return useGridLayout;
    }

    /** The query the list opens with. */
    @JsonProperty("search_term")
    private String searchTerm;

    /** How rows are grouped: "indexed" or "grouped" put them under headers, anything else is plain. */
    @JsonProperty("decoration")
    private String decoration;

    /** The template whose rendered value is a row's group (header) name. */
    @JsonProperty("index_key")
    private String indexKey;

    /** Whether the group names are offered as header filter tags above the list. */
    @JsonProperty("header_filter")
    private boolean headerFilter;

    public String getSearchTerm() {
        return searchTerm;
    }

    public NavFragment.DecorationType getDecorationType() {
        if ("indexed".equals(decoration)) {
            return NavFragment.DecorationType.IndexedDecoration;
        }
        if ("grouped".equals(decoration)) {
            return NavFragment.DecorationType.GroupedDecoration;
        }
        return NavFragment.DecorationType.PlainDecoration;
    }

    /** Shows the rows as the given decoration from now on (a grid has no headers). */
    public void setDecorationType(NavFragment.DecorationType type) {
        if (type == NavFragment.DecorationType.IndexedDecoration) {
            decoration = "indexed";
        } else if (type == NavFragment.DecorationType.GroupedDecoration) {
            decoration = "grouped";
        } else {
            decoration = "plain";
        }
    }

    public String getIndexKey() {
        return indexKey;
    }

    public boolean showHeaderFilter() {
        return headerFilter;
    }
}
