/*
 * Holds the subtitle, body text and three image URIs of a text block as plain get/set properties;
 * the title comes from BlockContent. Nothing here renders templates, so each value is stored
 * exactly as it was set.
 */
package com.prirero.android.models.block;

/**
 * The texts and image URIs of a text block; each may hold a template rendered against the block's values.
 */
public class TextContent extends BlockContent {

    /**
     * All five start null, and a block that leaves one out keeps null, so readers must handle a
     * missing subtitle, body or image.
     */
    private String subtitleText;
    private String bodyText;
    private String titleImageUri;
    private String leftImageUri;
    private String rightImageUri;

    public String getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getTitleImageUri() {
        return titleImageUri;
    }

    public void setTitleImageUri(String titleImageUri) {
        this.titleImageUri = titleImageUri;
    }

    public String getLeftImageUri() {
        return leftImageUri;
    }

    public void setLeftImageUri(String leftImageUri) {
        this.leftImageUri = leftImageUri;
    }

    public String getRightImageUri() {
        return rightImageUri;
    }

    public void setRightImageUri(String rightImageUri) {
        this.rightImageUri = rightImageUri;
    }
}
