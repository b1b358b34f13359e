/*
 * Adapts an IntTransformer so that measuring it yields its intrinsic size rather than a normal
 * layout. minMax picks the minimum or maximum intrinsic value and widthHeight picks which axis is
 * intrinsic, while the other axis takes the constraint's maximum. parentData and the intrinsic
 * queries pass straight through to the wrapped object.
 */
package o

import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight

public class IntrinsicMeasureWrapper(
    private val measurable: IntTransformer,
    private val minMax: IntrinsicMinMax,
    private val widthHeight: IntrinsicWidthHeight,
) : ItemMeasurable {
    public override val parentData: Any? get() = measurable.parentData

    override public fun measure(constraints: Constraints): ItemMeasurement =
        if (widthHeight == IntrinsicWidthHeight.Width) {
            val width = if (minMax == IntrinsicMinMax.Max) {
                measurable.maxIntrinsicWidth(constraints.maxHeight)
            } else {
                measurable.minIntrinsicWidth(constraints.maxHeight)
            }
            IntrinsicItemMeasurement(width, constraints.maxHeight)
        } else {
            val height = if (minMax == IntrinsicMinMax.Max) {
                measurable.maxIntrinsicHeight(constraints.maxWidth)
            } else {
                measurable.minIntrinsicHeight(constraints.maxWidth)
            }
            IntrinsicItemMeasurement(constraints.maxWidth, height)
        }

    override public fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)

    override public fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    override public fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

    override public fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)
}
