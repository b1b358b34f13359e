package com.prirero.android.models.block.common;

import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.MultipleActionBlockData;

/**
 * The header above a list: title and subtitle, with an optional block action.
 */
public class ListHeaderBlockInfo extends BlockInfo<ListHeaderContent, MultipleActionBlockData<ListHeaderContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        return new ListHeaderBlockCreator().withUpdatedBlockInfo(this);
    }
}
