package o

/** A card element with only an id (the card's actions, read elsewhere); it draws nothing. */
data class IdOnlyElementReader(val elementId: String) : DocumentItem(elementId)
