package com.prirero.android.models.block;

/**
 * The image of an image block and its description for accessibility.
 */
public class ImageContent extends BlockContent {

    private String imageUri;
    private String contentDescription;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }
}
