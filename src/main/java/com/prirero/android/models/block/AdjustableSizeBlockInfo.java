package com.prirero.android.models.block;

import com.prirero.android.modules.feed.data.InlineContent;

/**
 * A block that grows in place: older replies are loaded into it by its loadPrevious action.
 */
public class AdjustableSizeBlockInfo extends BlockInfo<InlineContent, MultipleActionBlockData<InlineContent>> {
}
