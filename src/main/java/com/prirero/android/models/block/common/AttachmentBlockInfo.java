/*
 * Links the picker's content and named-action data to AttachmentBlockCreator. Each call to
 * getNewBlockCreator builds a fresh creator and hands it this info.
 */
package com.prirero.android.models.block.common;

import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.MultipleActionBlockData;

/** A picture or video picker of a form ("block_common_attach_image_preview"). */
public class AttachmentBlockInfo extends BlockInfo<AttachmentContent, MultipleActionBlockData<AttachmentContent>> {

    @Override
    public BlockCreator getNewBlockCreator() {
        return new AttachmentBlockCreator().withUpdatedBlockInfo(this);
    }
}
