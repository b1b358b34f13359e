/*
 * Holds one action-bar button read from JSON: its event list, a title template and a type tag.
 * Jackson binds only the annotated fields because getter and setter detection is switched off.
 * Callers check isValid before use, and the title is rendered again on each getTitle call.
 */
package com.prirero.android.models.navdocsections;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.List;

import common.TemplateRenderer;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ActionBarButtonData implements Serializable {
    private static final long serialVersionUID = -1719121215824605273L;

    private static final String validButtonType = "button";

    @JsonProperty("on")
    List<NavEvent> mNavEventSpecs;

    @JsonProperty("title")
    String mTitleTemplate;

    @JsonProperty("type")
    String mType;

    public boolean isValid() {
        // Only a type of exactly "button" is valid; a null or differently cased type fails because
        // equals is called on the constant.
        return validButtonType.equals(mType);
    }

    public String getTitle() {
        return TemplateRenderer.render(mTitleTemplate, new RenderValues());
    }

    public List<NavEvent> getNavEventSpecs() {
        return this.mNavEventSpecs;
    }
}
