package cardblock

/** A card's document list: its title, its links (drawn in a row) and whether they can be selected. */
class DocumentListElement(val title: String?, val links: List<DocumentLink>?, val selectable: Boolean)
