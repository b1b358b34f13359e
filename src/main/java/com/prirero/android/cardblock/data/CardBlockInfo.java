package com.prirero.android.cardblock.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.prirero.android.cardblock.CardBlockCreator;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;

/** A card block ("block_card"), as a scan result's header carries it. */
@JsonTypeName("block_card")
public class CardBlockInfo extends BlockInfo<CardBlockContent, CardBlockData> {

    /** A new creator of this card, bound to it. */
    @JsonIgnore
    public BlockCreator<?, ?, ?> getNewBlockCreator() {
        return new CardBlockCreator().withUpdatedBlockInfo(this);
    }
}
