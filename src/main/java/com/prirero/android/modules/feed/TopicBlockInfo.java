/*
 * Binds a feed post's TopicContent and its multiple-action data to the creator that draws it.
 */
package com.prirero.android.modules.feed;

import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.MultipleActionBlockData;
import com.prirero.android.modules.feed.data.TopicContent;

/** A post of the feed ("block_feed_topic"), drawn by TopicBlockCreator. */
public class TopicBlockInfo extends BlockInfo<TopicContent, MultipleActionBlockData<TopicContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        // Each call builds a new TopicBlockCreator and passes this info to it through
        // withUpdatedBlockInfo.
        return new TopicBlockCreator().withUpdatedBlockInfo(this);
    }
}
