package app

/** An element of a card: its id, with an optional action, its config and an extra. */
abstract class Element(
    override val id: String,
    action: Any?,
    config: Any?,
    extra: Any?,
) : o.DocumentItem(id)
