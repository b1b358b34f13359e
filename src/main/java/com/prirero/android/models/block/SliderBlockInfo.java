package com.prirero.android.models.block;

/** A slider ("block_slider", "block_banner"): pages of blocks that turn by hand or by themselves. */
public class SliderBlockInfo extends BlockInfo<SliderContent, SliderBlockData> {

    @Override
    public BlockCreator getNewBlockCreator() {
        return new SliderBlockCreator().withUpdatedBlockInfo(this);
    }
}
