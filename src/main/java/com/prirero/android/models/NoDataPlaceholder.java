package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.ArrayList;

import common.TemplateRenderer;

/**
 * Model for placeholder values
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NoDataPlaceholder implements Serializable {

    private static final long serialVersionUID = -1132188588867630959L;

    /**
     * Getters and setters are hidden from Jackson, so these annotated fields are the only JSON
     * bindings.
     */
    @JsonProperty("title_text")
    String mTitleTemplate;

    @JsonProperty("subtitle_text")
    String mDescriptionTemplate;

    @JsonProperty("on")
    ArrayList<NavEvent> mNavEventSpecs;

    @JsonProperty("button_text")
    String mButtonCaptionTemplate;

    /**
     * Method that returns rendered title
     *
     * @return String
     */
    public String getTitle() {
        // Each call renders again against an empty RenderValues, so the template gets no row data.
        return TemplateRenderer.renderTemplate(mTitleTemplate, new RenderValues());
    }

    /**
     * Method that returns rendered description
     *
     * @return String
     */
    public String getDescription() {
        return TemplateRenderer.renderTemplate(mDescriptionTemplate, new RenderValues());
    }

    /**
     * Method that returns rendered button caption
     *
     * @return String
     */
    public String getButtonCaption() {
        return TemplateRenderer.renderTemplate(mButtonCaptionTemplate, new RenderValues());
    }

    /**
     * Method that returns event configuration
     *
     * @return ArrayList of NavEvent.
     */
    public ArrayList<NavEvent> getNavEventSpecs() {
        // Created on first access, so callers never get null. Changes to the returned list stay in
        // this object.
        if (mNavEventSpecs == null) {
            mNavEventSpecs = new ArrayList<>();
        }
        return mNavEventSpecs;
    }
}
