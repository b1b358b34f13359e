package com.prirero.android.models.block.common;

import com.prirero.android.models.block.BlockContent;

/**
 * The subtitle of a list header; its title is the block title.
 */
public class ListHeaderContent extends BlockContent {

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
