package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.navdoc.RowNavDoc;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of the side menu ("spotman") document. The app's mapper reads it through
 * {@link SpotManRowNavDocDeserializer}.
 */
public class SpotManRowNavDoc extends RowNavDoc {
    private static final long serialVersionUID = 1L;

    /** Whether the row is shown in the bottom navigation bar rather than in the menu. */
    @JsonProperty("in_nav_bar")
    private boolean inNavBar;

    /** What the row does per platform ("web", ...): each platform's actions. */
    @JsonProperty("platform")
    private Map<String, Object> platform = new HashMap<>();

    public boolean isInNavBar() {
        return inNavBar;
    }

    public Map<String, Object> getPlatform() {
        return platform;
    }
}
