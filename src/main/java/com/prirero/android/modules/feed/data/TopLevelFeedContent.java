package com.prirero.android.modules.feed.data;

import com.prirero.android.models.AppScriptButton;
import com.prirero.android.models.LinkedText;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.modules.feed.InlineBlockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a top-level feed block (a post, a comment) shows besides its title: when it was written,
 * its image or video and the files attached to it.
 */
public class TopLevelFeedContent extends BlockContent {

    private String time;
    private String imageUrl;
    private String videoUrl;
    private String videoId;
    private double imageAspectRatio = 1.0;
    private boolean showFullText;
    private String supplementaryImageUrl;
    private String supplementaryText;
    private FeedChannel feedChannel;
    private List<LinkedText> links;
    private List<InlineBlockInfo> inlineBlocks = new ArrayList<>();
    private List<AppScriptButton> attachments;

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getVideoUrl() { return videoUrl; }

    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public String getVideoId() { return videoId; }

    public void setVideoId(String videoId) { this.videoId = videoId; }

    public boolean isVideoContent() { return videoUrl != null; }

    public double getImageAspectRatio() { return imageAspectRatio; }

    public void setImageAspectRatio(double imageAspectRatio) { this.imageAspectRatio = imageAspectRatio; }

    public boolean isShowFullText() { return showFullText; }

    public void setShowFullText(boolean showFullText) { this.showFullText = showFullText; }

    public String getSupplementaryImageUrl() { return supplementaryImageUrl; }

    public void setSupplementaryImageUrl(String supplementaryImageUrl) { this.supplementaryImageUrl = supplementaryImageUrl; }

    public List<AppScriptButton> getAttachments() { return attachments; }

    public void setAttachments(List<AppScriptButton> attachments) { this.attachments = attachments; }

    /** The text beside the supplementary icon (e.g. "Pinned"). */
    public String getSupplementaryText() { return supplementaryText; }
    public void setSupplementaryText(String supplementaryText) { this.supplementaryText = supplementaryText; }

    /** The channel the entry was posted in; null when none. */
    public FeedChannel getFeedChannel() { return feedChannel; }
    public void setFeedChannel(FeedChannel feedChannel) { this.feedChannel = feedChannel; }

    /** The links inside the entry's text. */
    public List<LinkedText> getLinks() { return links; }
    public void setLinks(List<LinkedText> links) { this.links = links; }

    /** The replies shown under the entry. */
    public List<InlineBlockInfo> getInlineBlocks() { return inlineBlocks; }
    public void setInlineBlocks(List<InlineBlockInfo> inlineBlocks) { this.inlineBlocks = inlineBlocks; }
}
