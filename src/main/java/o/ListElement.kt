package o

/** An element of a list or card: its id, with an optional action, its config and an extra. */
abstract class ListElement(
    override val id: String,
    action: Any?,
    config: Any?,
    extra: Any?,
) : o.DocumentItem(id)
