package o

internal class SwipeAnchorsModifier(
    private val updateDensity: (Density) -> Unit,
    private val onSizeChanged: (PixelSize) -> Unit,
    inspectorInfo: InspectorData.() -> Unit
) : BaseHandler(
    inspectorInfo
), IntDispatcher, SizeChangeListener {

    /**
     * Starting at -1 makes the first measure report its size, unless a real size is exactly -1.
     */
    private var lastWidth: Float = -1F
    private var lastHeight: Float = -1F

    override fun measure(
        measureScope: ItemsTable<*>,
        constraints: Constraints,
        l: Long
    ): MeasureResult {
        // The callback fires only when either dimension changes, not on every measure.
        if (measureScope.widthPx != lastWidth || measureScope.heightPx != lastHeight) {
            updateDensity.invoke(DensityImpl(measureScope.widthPx, measureScope.heightPx))
            lastWidth = measureScope.widthPx
            lastHeight = measureScope.heightPx
        }
        val placeable = constraints.measureItem(l)
        val width1 = placeable.width
        val height1 = placeable.height
        // The layout takes the child's own size and places it at the origin.
        return measureScope.layout(
            width1, height1,
            placementBlock = {
                placeable.place(0, 0)
            }
        )
    }

    override fun onSizeChanged(packedSize: Long) {
        val pixelSize = PixelSize(packedSize)
        onSizeChanged.invoke(pixelSize)
    }

    override fun toString(): String =
        "SwipeAnchorsModifierImpl(updateDensity=$updateDensity, " +
                "onSizeChanged=$onSizeChanged)"
}
