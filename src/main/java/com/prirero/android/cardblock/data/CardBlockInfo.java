package com.prirero.android.cardblock.data;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.SingleActionBlockData;

/** A card block ("block_card"), as a scan result's header carries it. */
@JsonTypeName("block_card")
public class CardBlockInfo extends BlockInfo<BlockContent, SingleActionBlockData<BlockContent>> {
}
