package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A row of a menu (an enum nav's header or element): a small doc of its own, with its render type
 * and templates, its data source and the events a tap on it runs. A row is read as the class asked
 * for: its "navtype", if any, picks no subclass. An image-flipper row (app.RowImageLoader) is shown
 * at its fixed height ("row_height", in dp).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
public class RowNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = 1L;

    @JsonProperty("row_height")
    protected float rowHeight;

    public float getRowHeight() {
        return rowHeight;
    }
}
