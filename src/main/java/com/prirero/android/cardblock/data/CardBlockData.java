package com.prirero.android.cardblock.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.cardblock.elements.CardElementImpl;
import com.prirero.android.models.block.MultipleActionBlockData;

import java.util.ArrayList;
import java.util.List;

/** A card block's data: the elements it stacks, its theme and the action a tap on it runs. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class CardBlockData extends MultipleActionBlockData<CardBlockContent> {

    private List<CardElementImpl> elements = new ArrayList<>();
    private CardBlockTheme cardBlockTheme;
    private CardBlockAction cardBlockAction;

    public List<CardElementImpl> getElements() {
        return elements;
    }

    public CardBlockTheme getCardBlockTheme() {
        return cardBlockTheme;
    }

    public CardBlockAction getCardBlockAction() {
        return cardBlockAction;
    }

    /** The card's colours: its background, a colour string ("#rrggbb" or "#aarrggbb"). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    public static class CardBlockTheme {

        private String backgroundColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }
    }
}
