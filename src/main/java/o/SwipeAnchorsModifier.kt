/*
 * A layout modifier that measures its single child with the incoming constraints and places it at
 * the origin at the child's own size. It reports changes through two callbacks. updateDensity
 * fires on the first measure and afterwards only when density or font scale differs from the last
 * values seen. onSizeChanged receives each remeasured size.
 */
package o

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class SwipeAnchorsModifier(
    private val updateDensity: (Density) -> Unit,
    private val onSizeChanged: (IntSize) -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(
    inspectorInfo
), LayoutModifier, OnRemeasuredModifier {

    /**
     * Despite the name, this holds the last density passed to updateDensity (lastHeight holds font
     * scale); -1 makes the first measure always report.
     */
    private var lastWidth: Float = -1F
    private var lastHeight: Float = -1F

    override fun MeasureScope.measure(
        constraints: Measurable,
        l: Constraints
    ): MeasureResult {
        val measureScope = this
        if (measureScope.density != lastWidth || measureScope.fontScale != lastHeight) {
            updateDensity.invoke(Density(measureScope.density, measureScope.fontScale))
            lastWidth = measureScope.density
            lastHeight = measureScope.fontScale
        }
        // The child is measured with the unchanged constraints, so this modifier adds no size of
        // its own.
        val placeable = constraints.measure(l)
        val width1 = placeable.width
        val height1 = placeable.height
        return measureScope.layout(
            width1, height1,
            placementBlock = {
                placeable.place(0, 0)
            }
        )
    }

    override fun onRemeasured(packedSize: IntSize) {
        val pixelSize = packedSize
        onSizeChanged.invoke(pixelSize)
    }

    override fun toString(): String =
        "SwipeAnchorsModifierImpl(updateDensity=$updateDensity, " +
                "onSizeChanged=$onSizeChanged)"
}
