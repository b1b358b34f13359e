package cardblock

/** A card's default margin, in dp (a carousel sits half of it under the card above). */
const val coreDefaultMargin = 16
