package cardblock

/** A card element listing documents, under its id: the list it draws. */
class DocumentListCardElement(id: String, val list: DocumentListElement) : o.DocumentItem(id)
