/*
 * Stacks all children at the origin, sizes the layout to the widest and tallest child, and writes
 * that size into sizeSink on each measure pass. Intrinsic queries use the same per-axis maximum.
 */
package o

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

public class SizeReportingMeasurePolicy(
    private val sizeSink: MutableState<IntSize>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        l: Constraints,
    ): MeasureResult {
        // Each child gets the incoming constraints unchanged, so children do not limit one
        // another.
        val list1 =
            list.map { measurable ->
                measurable.measure(l)
            }

        // The maxima are taken per axis and may come from different children. For example,
        // children of 100x20 and 40x60 give 100x60, and no children give 0x0.
        val value = list1.maxByOrNull { it.width }?.width ?: 0
        val value1 = list1.maxByOrNull { it.height }?.height ?: 0
        // Reports the largest child size, packed with the first value in the high 32 bits.
        sizeSink.value = IntSize(value, value1)
        return layout(value, value1) {
            // Each child is placed at (0, 0), so later children in the list are drawn over earlier
            // ones.
            list1.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }

    /**
     * Returns the largest child value for the given size, or 0 when there are no children.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(list: List<IntrinsicMeasurable>, i: Int): Int = list.asSequence().map { it.minIntrinsicWidth(i) }.maxOrNull() ?: 0

    override fun IntrinsicMeasureScope.minIntrinsicHeight(list: List<IntrinsicMeasurable>, i: Int): Int = list.asSequence().map { it.minIntrinsicHeight(i) }.maxOrNull() ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(list: List<IntrinsicMeasurable>, i: Int): Int = list.asSequence().map { it.maxIntrinsicWidth(i) }.maxOrNull() ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(list: List<IntrinsicMeasurable>, i: Int): Int = list.asSequence().map { it.maxIntrinsicHeight(i) }.maxOrNull() ?: 0
}
