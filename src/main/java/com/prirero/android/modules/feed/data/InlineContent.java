package com.prirero.android.modules.feed.data;

import java.util.Map;

/**
 * A reply of the feed ("block_feed_reply"): its author's photo and text (its links and the replies
 * under it are read by TopLevelFeedContent); previousPage, when set, is the page of older replies still to load.
 */
public class InlineContent extends TopLevelFeedContent {

    private int level;
    private String avatarUrl;
    private String message;
    private Map<String, Object> previousPage;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Map<String, Object> getPreviousPage() { return previousPage; }

    public void setPreviousPage(Map<String, Object> previousPage) { this.previousPage = previousPage; }
}
