package com.prirero.android.cardblock.elements;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.cardblock.elements.image.ImageElementConfig;
import com.prirero.android.cardblock.elements.text.TextElementConfig;

/**
 * An element of a card as the server sends it: its "element_type" picks the kind of config.
 *
 * @param <C> the element's config
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class CardElementImpl<C extends CardElementConfig> implements CardElement {

    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "element_type",
            defaultImpl = CardElementConfig.class)
    @JsonSubTypes({
            @JsonSubTypes.Type(value = TextElementConfig.class, name = "text"),
            @JsonSubTypes.Type(value = ImageElementConfig.class, name = "image"),
    })
    private C cardElementConfig;

    @JsonIgnore
    private View view;

    public C getCardElementConfig() {
        return cardElementConfig;
    }

    /** Not a setter of the JSON element (Jackson would read "setupView" as one). */
    @JsonIgnore
    @Override
    public void setupView(View parent) {
        view = cardElementConfig.createView(parent.getContext());
    }

    @Override
    public View getView() {
        return view;
    }
}
