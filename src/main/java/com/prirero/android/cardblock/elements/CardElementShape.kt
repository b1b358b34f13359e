package com.prirero.android.cardblock.elements

/** The outline a card element (an image, a text's background) is clipped to. */
enum class CardElementShape {
    SQUARE,
    CIRCLE;

    companion object {
        /** The shape named [value] (any case); SQUARE for any other. */
        @JvmStatic
        fun fromString(value: String?): CardElementShape =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: SQUARE
    }
}
