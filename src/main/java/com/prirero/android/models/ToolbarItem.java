package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a nav doc's toolbar: a button (title), an image button (image), a fixed or flexible
 * space (width), or a segmented control (elements). Titles, images and event targets are
 * templates, rendered against the screen's values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ToolbarItem implements Serializable {

    public enum ToolbarItemType {
        Button, ImageButton, Space, SegmentedControl
    }

    @JsonProperty("type")
    private ToolbarItemType itemType;

    @JsonProperty("title")
    private String title;

    @JsonProperty("image")
    private String image;

    @JsonProperty("width")
    private int width;

    @JsonProperty("on")
    private List<NavEvent> events = new ArrayList<>();

    @JsonProperty("elements")
    private List<SegmentedControlElement> elements = new ArrayList<>();

    public ToolbarItemType getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public List<NavEvent> getEvents() {
        return events;
    }

    public List<SegmentedControlElement> getElements() {
        return elements;
    }

    /** One segment of a segmented control: its title and the events its tap runs. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SegmentedControlElement implements Serializable {
        @JsonProperty("title")
        private String title;

        @JsonProperty("on")
        private List<NavEvent> events = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<NavEvent> getEvents() {
            return events;
        }
    }
}
