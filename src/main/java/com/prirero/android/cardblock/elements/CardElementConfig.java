package com.prirero.android.cardblock.elements;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/** What an element of a card shows; an element type the app does not know shows nothing. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class CardElementConfig {

    private CardElementMargin cardElementMargin;

    /** The element's margins; null when the server gives none. */
    public CardElementMargin getCardElementMargin() {
        return cardElementMargin;
    }

    public View createView(Context context) {
        return new Space(context);
    }
}
