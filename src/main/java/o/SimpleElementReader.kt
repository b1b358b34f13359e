package o

/** A card element drawn without settings of its own (a video, a tag, an unknown kind), under its id. */
data class SimpleElementReader(val elementId: String, val model: SimpleElementModel) : DocumentItem(elementId)
