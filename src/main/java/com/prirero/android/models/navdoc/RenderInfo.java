package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** How a doc's rows render (its "render"): the mustache templates each row's texts are made from. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RenderInfo implements Serializable {
    private static final long serialVersionUID = 4209412538764312097L;

    @JsonProperty("mustache_templates")
    protected Map<String, Object> mustacheTemplates = new HashMap<>();

    public Map<String, Object> getMustacheTemplates() {
        return mustacheTemplates;
    }
}
