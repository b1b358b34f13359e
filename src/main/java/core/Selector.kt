package core

/** Decides which bounds may be picked, and whether picking is possible at all. */
abstract class Selector {
    abstract fun isSelectable(): Boolean

    abstract fun accept(bounds: Bounds): Boolean
}
