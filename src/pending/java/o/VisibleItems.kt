/*
 * Creates measured items by index from an id provider, a measurer and an item factory.
 */
package o

class VisibleItems(
    containerConstraints: Long,
    isVertical: Boolean,
    internal val provider: IdListProvider,
    private val measurements: ItemMeasurer,
    private val itemFactory: ItemFactory
) {
    // Bounded across the main axis only; the main axis stays unbounded.
    val constraints: Long = ConstraintsFactory.create(
        0,
        if (isVertical) ConstraintValues.maxWidth(containerConstraints) else Integer.MAX_VALUE,
        0,
        if (!isVertical) ConstraintValues.maxHeight(containerConstraints) else Integer.MAX_VALUE
    )

    /**
     * Looks up the id, measures under the shared constraints, then combines both with the index;
     * this class caches nothing.
     */
    fun itemAt(index: Int): MeasuredItem {
        val id = provider.idAt(index)
        val measurements = measurements.measure(index, constraints)
        return itemFactory.createItem(index, id, measurements)
    }
}
