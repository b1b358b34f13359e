package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

import java.io.Serializable;

/**
 * An action a row offers when swiped: the side it is swiped to, how the revealed area looks
 * (background colour, icon and its tint) and the app script it runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwipeAction implements Serializable {
    private static final long serialVersionUID = 6126514512786304170L;

    public enum Direction {
        @JsonProperty("any") ANY,
        @JsonProperty("left") LEFT,
        @JsonProperty("right") RIGHT
    }

    @JsonProperty("direction")
    private Direction direction;

    @JsonProperty("background_color")
    private String backgroundColor;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("icon_tint")
    private String iconTint;

    @JsonProperty("action")
    private AppScriptInfo action;

    public Direction getDirection() {
        return direction;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconTint() {
        return iconTint;
    }

    public AppScriptInfo getAction() {
        return action;
    }
}
