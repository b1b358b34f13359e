/*
 * Analytics event carrying only a name, which Jackson writes and reads under the JSON key "name"
 * instead of eventName.
 */
package com.prirero.android.utils.analytics.events;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Event implements AnalyticEvent {

    @JsonProperty("name")
    private String eventName;

    public Event(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

}
