package cardblock

/** One link of a card's document list (its view draws nothing yet). */
class DocumentLink
