package o

/** The model of a card element that has nothing to set (every kind but media text, text, image and carousel). */
object EmptyElementModel : SimpleElementModel()
