package com.prirero.android.modules.feed;

import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockData;
import com.prirero.android.models.block.BlockInfo;

/** A reply shown inline under a feed post ("block_feed_reply"). */
public class InlineBlockInfo extends BlockInfo<BlockContent, InlineBlockInfo.InlineBlockData> {

    public static class InlineBlockData extends BlockData<BlockContent, Object> {
    }
}
