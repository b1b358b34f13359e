/*
 * Describes one navigation bar action read from JSON (title, action key and icon URL) on top of
 * AppScriptInfo, plus a runtime flag for whether the action is running.
 */
package com.prirero.android.models.actions;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.utils.RenderValues;

import common.TemplateRenderer;

/**
 * Model for NavigationBar actions.
 */

public class NavigationBarAction extends AppScriptInfo {

    private static final long serialVersionUID = 9009730267575825293L;
    @JsonProperty("title")
    private String title;

    /**
     * This field has no annotation of its own; Jackson fills it through the annotated setter
     * below.
     */
    private String iconUrl;

    @JsonProperty("action_key")
    private String actionKey;

    /**
     * Whether this action is currently executing.
     */
    private boolean isExecuting = false;

    public boolean isExecuting() {
        return isExecuting;
    }

    public void setExecuting(boolean executing) {
        isExecuting = executing;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @JsonProperty("icon_url")
    public void setIconUrl(String iconUrl) {
        // The icon URL is rendered once, at deserialization, against empty render values, so
        // getIconUrl returns the rendered text rather than the raw template.
        this.iconUrl = TemplateRenderer.renderTemplate(iconUrl, new RenderValues());
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getActionKey() {
        return actionKey;
    }


}
