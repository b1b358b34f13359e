package com.prirero.android.cardblock.elements.text

/** The weight a card's text element is drawn in. */
enum class TextElementStyleType {
    NORMAL,
    BOLD;

    companion object {
        /** The style named [value] (any case); NORMAL for any other. */
        @JvmStatic
        fun fromString(value: String?): TextElementStyleType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NORMAL
    }
}
