package o

/** One item of a server-described document. */
class DocumentItem(val id: String)
