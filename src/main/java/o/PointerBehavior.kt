package o

/** What a tap on an [InteractiveSurface] does: a plain click, or a click that toggles a selection. */
sealed class PointerBehavior {

    class Plain(val onClick: () -> Unit = {}) : PointerBehavior()

    class Selectable(val selected: Boolean = false, val onClick: () -> Unit = {}) : PointerBehavior()

    companion object {
        fun plain(): Plain = Plain()

        fun selectable(): Selectable = Selectable()
    }
}
