package com.prirero.android.models.block;

/**
 * A row of a list: title, subtitle and an image on the right; tapped, it runs its actions.
 */
public class ListRowBlockInfo extends BlockInfo<ListRowBlockContent, SingleActionBlockData<ListRowBlockContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        return new ListRowBlockCreator().withUpdatedBlockInfo(this);
    }
}
