package com.prirero.android.models.block;

/**
 * The image of an empty-state block; its title is the block title.
 */
public class EmptyStateContent extends BlockContent {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
