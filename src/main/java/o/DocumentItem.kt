package o

/** One item of a server-described document: an element of a card (a text, an image, a divider, a carousel, ...) under its id. */
abstract class DocumentItem(open val id: String)
