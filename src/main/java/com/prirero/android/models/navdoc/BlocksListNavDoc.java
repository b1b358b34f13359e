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

    /** The gaps around the list's items; none when the doc sets none. */
    @JsonProperty("list_padding")
    private ListPadding listPadding = new ListPadding();

    /** The line drawn between the list's flat (not card) items; null draws none. */
    @JsonProperty("list_divider")
    private ListDivider listDivider;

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

    public ListPadding getListPadding() {
        return listPadding;
    }

    public ListDivider getListDivider() {
        return listDivider;
    }

    /** The image shown behind the list's header. */
    public static class ParallaxHeader implements Serializable {
        @JsonProperty("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /** The list's item gaps in dp: between columns (horizontal) and between rows (vertical). */
    public static class ListPadding implements Serializable {
        @JsonProperty("horizontal")
        private float horizontal;

        @JsonProperty("vertical")
        private float vertical;

        public float getHorizontal() {
            return horizontal;
        }

        public float getVertical() {
            return vertical;
        }
    }

    /** The divider line between flat items: its color (a theme color string) and its height in dp. */
    public static class ListDivider implements Serializable {
        @JsonProperty("color")
        private String color;

        @JsonProperty("height")
        private float height = 1f;

        public String getColor() {
            return color;
        }

        public float getHeight() {
            return height;
        }
    }
}
