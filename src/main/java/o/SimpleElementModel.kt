package o

/**
 * The model of a card element drawn without settings of its own (a video, a tag, an unknown kind,
 * a divider: the factory casts the same empty model to DividerConfig): no margin, colour or thickness.
 */
open class SimpleElementModel : DividerConfig()
