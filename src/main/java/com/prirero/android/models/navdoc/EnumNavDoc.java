package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.SpotManRowNavDoc;

import java.util.ArrayList;
import java.util.List;

/** A menu of rows (also the side menu). */
public class EnumNavDoc extends NavDoc {
    private static final long serialVersionUID = 1287330990183457140L;

    @JsonProperty("banner_layout")
    private boolean bannerLayoutEnabled;

    public boolean isBannerLayoutEnabled() {
        return bannerLayoutEnabled;
    }

    /** The rows shown above the menu's elements. */
    @JsonProperty("headers")
    private List<RowNavDoc> headers = new ArrayList<>();

    /** The menu's rows. */
    @JsonProperty("elements")
    private List<SpotManRowNavDoc> elements = new ArrayList<>();

    public List<RowNavDoc> getHeaders() {
        return headers;
    }

    public List<SpotManRowNavDoc> getElements() {
        return elements;
    }
}
