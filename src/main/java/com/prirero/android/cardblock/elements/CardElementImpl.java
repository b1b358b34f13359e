package com.prirero.android.cardblock.elements;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.cardblock.elements.carousel.CarouselElementConfig;
import com.prirero.android.cardblock.elements.image.ImageElementConfig;
import com.prirero.android.cardblock.elements.mediatext.MediaTextElementConfig;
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
            defaultImpl = CardElementConfig.class, visible = true)
    @JsonSubTypes({
            @JsonSubTypes.Type(value = TextElementConfig.class, name = "text"),
            @JsonSubTypes.Type(value = ImageElementConfig.class, name = "image"),
            @JsonSubTypes.Type(value = MediaTextElementConfig.class, name = "mediatext"),
            @JsonSubTypes.Type(value = CarouselElementConfig.class, name = "carousel"),
    })
    private C cardElementConfig;

    /** The "element_type" string, also read by the config's type handling above. */
    @JsonProperty("element_type")
    private String elementTypeName;

    @JsonIgnore
    private View view;

    public C getCardElementConfig() {
        return cardElementConfig;
    }

    /** The element's kind; UNKNOWN for a kind the app does not know, null when the element gives none. */
    @JsonIgnore
    public CardElementType getElementType() {
        return elementTypeName == null ? null : CardElementType.fromString(elementTypeName);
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
