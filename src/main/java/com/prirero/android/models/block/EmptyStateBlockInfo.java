package com.prirero.android.models.block;

/**
 * The block shown when a list has nothing to show: an image and a title.
 */
public class EmptyStateBlockInfo extends BlockInfo<EmptyStateContent, MultipleActionBlockData<EmptyStateContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        return new EmptyStateBlockCreator().withUpdatedBlockInfo(this);
    }
}
