package com.prirero.android.cardblock.elements.carousel;

import com.prirero.android.cardblock.data.CardBlockInfo;
import com.prirero.android.cardblock.elements.CardElementConfig;

import java.util.List;

/**
 * A carousel element ("carousel"): a row of card blocks, each card taking cardWeight of the
 * screen's width (unset: the card's default).
 */
public class CarouselElementConfig extends CardElementConfig {

    private List<CardBlockInfo> cardBlockInfos;
    private Double cardWeight;

    public List<CardBlockInfo> getCardBlockInfos() {
        return cardBlockInfos;
    }

    public Double getCardWeight() {
        return cardWeight;
    }
}
