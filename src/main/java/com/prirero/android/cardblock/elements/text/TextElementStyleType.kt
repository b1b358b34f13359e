package com.prirero.android.cardblock.elements.text

/** The weight a card's text element is drawn in. */
enum class TextElementStyleType {
    NORMAL,
    BOLD
}
