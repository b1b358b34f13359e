/*
 * Binds a feed comment's CommentContent and its multiple-action data to the creator that draws it.
 */
package com.prirero.android.modules.feed;

import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.MultipleActionBlockData;
import com.prirero.android.modules.feed.data.CommentContent;

/** A comment of the feed ("block_feed_comment"), drawn by CommentBlockCreator. */
public class CommentBlockInfo extends BlockInfo<CommentContent, MultipleActionBlockData<CommentContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        // Each call builds a new CommentBlockCreator and passes this info to it through
        // withUpdatedBlockInfo.
        return new CommentBlockCreator().withUpdatedBlockInfo(this);
    }
}
