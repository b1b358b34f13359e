package com.prirero.android.cardblock.elements

/** The kind of a card element, from its "element_type" string; a kind the app does not know is UNKNOWN. */
enum class CardElementType {
    VIDEO,
    TAG,
    UNKNOWN,
    ACTIONS,
    DIVIDER,
    MEDIATEXT,
    TEXT,
    IMAGE,
    CAROUSEL;

    companion object {
        /** The type named [value] ("media_text" and "mediatext" alike, any case); UNKNOWN for any other. */
        @JvmStatic
        fun fromString(value: String?): CardElementType =
            entries.firstOrNull { it.name.equals(value?.replace("_", ""), ignoreCase = true) } ?: UNKNOWN
    }
}
