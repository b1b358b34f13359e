package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A screen of content blocks (also the home feed). */
public class BlocksListNavDoc extends NavDoc {
    private static final long serialVersionUID = 3194410522410937L;

    @JsonProperty("portrait_column_count")
    private int portraitColumnCount;

    @JsonProperty("landscape_column_count")
    private int landscapeColumnCount;

    @JsonProperty("landscape_column_thin")
    private boolean landscapeColumnThin;

    @JsonProperty("pull_to_refresh")
    private boolean pullToRefreshEnabled;

    @JsonProperty("search_term")
    private String searchTerm;

    @JsonProperty("searchable")
    private boolean searchable;

    @JsonProperty("parallax_header")
    private ParallaxHeader parallaxHeader;

    public int getPortraitColumnCount() {
        return portraitColumnCount;
    }

    public int getLandscapeColumnCount() {
        return landscapeColumnCount;
    }

    public boolean isLandscapeColumnThin() {
        return landscapeColumnThin;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    /** Whether the list offers a search field (a query goes to its data source's "search" param). */
    public boolean isSearchable() {
        return searchable;
    }

    public ParallaxHeader getParallaxHeader() {
        return parallaxHeader;
    }

    /** The image shown behind the list's header. */
    public static class ParallaxHeader implements Serializable {
        @JsonProperty("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
