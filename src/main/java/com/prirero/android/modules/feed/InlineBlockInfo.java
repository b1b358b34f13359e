package com.prirero.android.modules.feed;

import com.prirero.android.models.block.AdjustableSizeBlockInfo;
import com.prirero.android.models.block.BlockCreator;

/** A reply shown inline under a feed post ("block_feed_reply"). */
public class InlineBlockInfo extends AdjustableSizeBlockInfo {

    @Override
    public BlockCreator getNewBlockCreator() {
        return new InlineBlockCreator().withUpdatedBlockInfo(this);
    }
}
