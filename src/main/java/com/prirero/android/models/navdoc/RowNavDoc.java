package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A doc shown as one row of a fixed height ("row_height", in dp), as the image-flipper row (app.RowImageLoader) shows it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RowNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = 1L;

    @JsonProperty("row_height")
    protected float rowHeight;

    public float getRowHeight() {
        return rowHeight;
    }
}
