package com.prirero.android.cardblock.elements

/** The outline a card element (an image, a text's background) is clipped to. */
enum class CardElementShape {
    SQUARE,
    CIRCLE
}
