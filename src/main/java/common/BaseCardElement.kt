package common

import com.prirero.android.cardblock.elements.CardElementConfig

/** An element of a card (common.TextElement) built from its element config, which it gives back. */
abstract class BaseCardElement(config: CardElementConfig) {
    abstract fun configuration(): CardElementConfig
}
