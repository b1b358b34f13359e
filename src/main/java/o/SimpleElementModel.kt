package o

/** The model of a card element drawn without settings of its own (a video, a tag, an unknown kind): no margin. */
open class SimpleElementModel : LayoutConfig(null)
