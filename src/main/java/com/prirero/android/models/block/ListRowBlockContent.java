/*
 * Holds a list row's subtitle and right-side image URI, read alongside the title it inherits from
 * BlockContent.
 */
package com.prirero.android.models.block;

/**
 * The subtitle and right image of a list row.
 */
public class ListRowBlockContent extends BlockContent {

    private String subtitleText;
    /**
     * Both fields stay null when the server sends nothing for them, because no default is set
     * here.
     */
    private String rightImageUri;

    public String getSubtitleText() {
        return subtitleText;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public String getRightImageUri() {
        return rightImageUri;
    }

    public void setRightImageUri(String rightImageUri) {
        this.rightImageUri = rightImageUri;
    }
}
