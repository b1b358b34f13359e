/*
 * Holds a feed entry's menu as Jackson reads it from the snake_case keys actions, icon_url and
 * dismiss_label, ignoring unknown keys. The setter keeps the list it is given, not a copy.
 */
package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.models.AppScriptButton;

import java.util.ArrayList;
import java.util.List;

/** A feed entry's "..." menu: its entries (report, block the author, delete, ...), and the icon and label that close it. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class FeedContextualMenu {

    /**
     * Starts empty, so a payload without "actions" gives an empty menu. An explicit JSON null
     * still replaces it with null.
     */
    private List<AppScriptButton> actions = new ArrayList<>();
    private String iconUrl;
    private String dismissLabel;

    public List<AppScriptButton> getActions() { return actions; }

    public void setActions(List<AppScriptButton> actions) { this.actions = actions; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getDismissLabel() { return dismissLabel; }

    public void setDismissLabel(String dismissLabel) { this.dismissLabel = dismissLabel; }
}
