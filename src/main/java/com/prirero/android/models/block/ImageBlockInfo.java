package com.prirero.android.models.block;

/**
 * An image block; tapped, it runs its actions.
 */
public class ImageBlockInfo extends BlockInfo<ImageContent, SingleActionBlockData<ImageContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        return new ImageBlockCreator().withUpdatedBlockInfo(this);
    }
}
