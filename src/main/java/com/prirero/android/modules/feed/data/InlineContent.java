package com.prirero.android.modules.feed.data;

import com.prirero.android.models.LinkedText;
import com.prirero.android.modules.feed.InlineBlockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A reply of the feed ("block_feed_reply"): its author's photo, the text with its links, and the
 * replies under it; previousPage, when set, is the page of older replies still to load.
 */
public class InlineContent extends TopLevelFeedContent {

    private int level;
    private String avatarUrl;
    private String message;
    private List<LinkedText> links;
    private List<InlineBlockInfo> inlineBlocks = new ArrayList<>();
    private Map<String, Object> previousPage;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public List<LinkedText> getLinks() { return links; }

    public void setLinks(List<LinkedText> links) { this.links = links; }

    public List<InlineBlockInfo> getInlineBlocks() { return inlineBlocks; }

    public void setInlineBlocks(List<InlineBlockInfo> inlineBlocks) { this.inlineBlocks = inlineBlocks; }

    public Map<String, Object> getPreviousPage() { return previousPage; }

    public void setPreviousPage(Map<String, Object> previousPage) { this.previousPage = previousPage; }
}
