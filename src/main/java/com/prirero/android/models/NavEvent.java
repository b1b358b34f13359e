package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of a nav doc's "on" list: when the event of its type happens (a tap, the success or
 * failure of a function, the tap on a carousel's last page), its target runs. The target is an
 * action URI template, rendered against the screen's values before it runs.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class NavEvent implements Serializable {

    public enum NavEventType {
        Tap, Success, Fail, LastPageTap
    }

    @JsonProperty("type")
    NavEventType mType;

    @JsonProperty("target")
    String mTarget;

    public NavEventType getType() {
        return mType;
    }

    public String getTarget() {
        return mTarget;
    }
}
