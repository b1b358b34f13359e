package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A menu of rows (also the side menu). */
public class EnumNavDoc extends NavDoc {
    private static final long serialVersionUID = 1287330990183457140L;

    @JsonProperty("banner_layout")
    private boolean bannerLayoutEnabled;

    public boolean isBannerLayoutEnabled() {
        return bannerLayoutEnabled;
    }
}
