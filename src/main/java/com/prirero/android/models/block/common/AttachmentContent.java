/*
 * Holds a picture or video picker's settings as plain properties for its block creator; nothing
 * here checks or links them.
 */
package com.prirero.android.models.block.common;

import com.prirero.android.models.block.BlockContent;

import java.util.ArrayList;

/**
 * A picture or video picker ("block_common_attach_image_preview"): the gallery and camera icons,
 * the media already attached (url), the longest video taken (seconds), the media types it takes
 * and the labels of its remove button.
 */
public class AttachmentContent extends BlockContent {

    private String url;
    private String galleryIconUrl;
    private String cameraIconUrl;
    /**
     * This is an int, so it is 0 when the block sets no length.
     */
    private int videoMaxLength;
    /**
     * Starts as an empty list, so getSupportedTypes returns null only after
     * setSupportedTypes(null). The getter returns this same list, so a caller that changes it
     * changes this content too.
     */
    private ArrayList<String> supportedTypes = new ArrayList<>();
    /**
     * All three remove labels start as empty strings rather than null, so they can be put on a
     * view without a null check.
     */
    private String removeLabel = "";
    private String removePhotoLabel = "";
    private String removeVideoLabel = "";

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getGalleryIconUrl() { return galleryIconUrl; }

    public void setGalleryIconUrl(String galleryIconUrl) { this.galleryIconUrl = galleryIconUrl; }

    public String getCameraIconUrl() { return cameraIconUrl; }

    public void setCameraIconUrl(String cameraIconUrl) { this.cameraIconUrl = cameraIconUrl; }

    public int getVideoMaxLength() { return videoMaxLength; }

    public void setVideoMaxLength(int videoMaxLength) { this.videoMaxLength = videoMaxLength; }

    public ArrayList<String> getSupportedTypes() { return supportedTypes; }

    /**
     * Stores the given list itself and does not copy it.
     */
    public void setSupportedTypes(ArrayList<String> supportedTypes) { this.supportedTypes = supportedTypes; }

    public String getRemoveLabel() { return removeLabel; }

    public void setRemoveLabel(String removeLabel) { this.removeLabel = removeLabel; }

    public String getRemovePhotoLabel() { return removePhotoLabel; }

    public void setRemovePhotoLabel(String removePhotoLabel) { this.removePhotoLabel = removePhotoLabel; }

    public String getRemoveVideoLabel() { return removeVideoLabel; }

    public void setRemoveVideoLabel(String removeVideoLabel) { this.removeVideoLabel = removeVideoLabel; }
}
