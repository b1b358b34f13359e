/*
 * Holds what a feed comment adds to the fields it inherits from TopLevelFeedContent (time, image,
 * video, attachments and the rest). It adds the author's avatar address, company and position, the
 * message text and a comment image address, each a plain string with its own getter and setter.
 */
package com.prirero.android.modules.feed.data;

/** A comment of the feed ("block_feed_comment"): its author's photo and details, its text and image. */
public class CommentContent extends TopLevelFeedContent {

    /**
     * All five fields start null until a setter fills them.
     */
    private String avatarUrl;
    private String company;
    private String position;
    private String message;
    private String commentImageUrl;

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getCompany() { return company; }

    public void setCompany(String company) { this.company = company; }

    public String getPosition() { return position; }

    public void setPosition(String position) { this.position = position; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getCommentImageUrl() { return commentImageUrl; }

    public void setCommentImageUrl(String commentImageUrl) { this.commentImageUrl = commentImageUrl; }
}
