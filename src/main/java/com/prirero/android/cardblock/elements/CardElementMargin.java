package com.prirero.android.cardblock.elements;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/** The margins a card element asks for, in dp; a side left out is unset. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class CardElementMargin {

    private Integer topMargin;
    private Integer bottomMargin;
    private Integer leftMargin;
    private Integer rightMargin;

    public Integer getTopMargin() { return topMargin; }

    public Integer getBottomMargin() { return bottomMargin; }

    public Integer getLeftMargin() { return leftMargin; }

    public Integer getRightMargin() { return rightMargin; }
}
