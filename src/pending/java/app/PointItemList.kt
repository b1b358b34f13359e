package app

/**
 * Implementation of [PointProvider] with one [PointItem] per value of the vector.
 */
internal class PointItemList(polars: ValueVector,angularTick: Float, radialTick: Float) :
    PointProvider {
    /**
     * Built once at construction, with one item per vector value and all sharing both ticks.
     */
    private val points: List<PointItem> =
        (0 until polars.valueCount()).map { polars.valueAt(it) }
            .map { PointItem(angularTick,radialTick,it) }

    override fun pointAt(index: Int): IntProvider {
        return points[index]
    }
}
