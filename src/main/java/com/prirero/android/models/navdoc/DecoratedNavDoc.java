package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The doc of a list screen ("list_nav", "paginated_list_nav"): rows shown one under the other, or
 * as a grid of cells.
 */
public class DecoratedNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = 2960447281339148125L;

    @JsonProperty("use_grid_layout")
    protected boolean useGridLayout;

    public boolean useGridLayout() {
        return useGridLayout;
    }
}
