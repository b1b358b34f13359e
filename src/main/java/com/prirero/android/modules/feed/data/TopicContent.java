package com.prirero.android.modules.feed.data;

/** A post of the feed ("block_feed_topic"): its text under the author's name. */
public class TopicContent extends TopLevelFeedContent {

    private String description;

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
