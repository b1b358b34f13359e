package com.prirero.android.modules.feed.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/** The channel a feed entry was posted in, as its header shows it: a preposition ("in") and the channel's name. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class FeedChannel {

    private String preposition;
    private String name;

    public String getPreposition() { return preposition; }

    public void setPreposition(String preposition) { this.preposition = preposition; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
