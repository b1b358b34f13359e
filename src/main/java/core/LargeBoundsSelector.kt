package core

/**
 * Accepts bounds only where neither side is fixed at 100 or less.
 */
class LargeBoundsSelector(private val source: SelectorSource) : Selector() {
    override fun isSelectable(): Boolean {
        return SelectionAvailability.isEnabled()
    }

    /**
     * Bounds that are not Bound.Fixed always pass; a Fixed value of 100 rejects, 101 accepts.
     */
    override fun accept(bounds: Bounds): Boolean {
         return when {
            bounds.start is Bound.Fixed && (bounds.start as Bound.Fixed).value <= 100 -> false
            bounds.end is Bound.Fixed && (bounds.end as Bound.Fixed).value <= 100 -> false
            else -> true
        }
    }

    companion object
}
