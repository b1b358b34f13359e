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

    /**
     * How a paged list splits its rows into pages ("pagination"): the page key of a row ("key") and
     * the page's title ("title"), templates rendered against the page's first row, and the key of
     * the page it opens on ("start_page").
     */
    @JsonProperty("pagination")
    protected PaginationTemplates paginationTemplates = new PaginationTemplates();

    public Map<String, Object> getMustacheTemplates() {
        return mustacheTemplates;
    }

    public PaginationTemplates getPaginationTemplates() {
        return paginationTemplates;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaginationTemplates implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("key")
        private String key;

        @JsonProperty("title")
        private String title;

        @JsonProperty("start_page")
        private String startPageKey;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getStartPageKey() {
            return startPageKey;
        }
    }
}
