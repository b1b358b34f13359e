/*
 * Arranges children along an outward spiral centred in the available space. Each child moves along
 * the spiral until its rectangle overlaps no placed rectangle and stays inside the bounds. All
 * children are measured first with zero minimums, then placed in list order, so earlier words sit
 * nearer the centre.
 */
package o

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.cos
import kotlin.math.sin

object WordCloudMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val maxW = looseConstraints.maxWidth
        val maxH = looseConstraints.maxHeight
        // Stretches the spiral horizontally: with maxW 400 and maxH 300 this is 2.0, so the spiral
        // is twice as wide as it is tall.
        val aspectRatio = maxW * 1.5 / maxH

        data class PlacedInfo(
            val width: Int,
            val height: Int,
            val measured: Placeable,
        )

        // t is shared by all children and never reset, so each word resumes the spiral where the
        // previous one stopped.
        var t = 0.0 // 每个都是从坐标中心为起点，沿着螺旋线放置，放置之前会判断是否和已有的元素相交，如果相交，会一直沿着螺旋线找到可以放置的位置
        val placedRects: MutableList<Rect> = mutableListOf()
        val measuredRects: List<PlacedInfo> = measurables.map {
            val placeable = it.measure(
                looseConstraints
            )
            PlacedInfo(placeable.width, placeable.height, placeable)
        }
        return layout(maxW, maxH) {
            fun plotX(width: Int): Int {
                // Centres the child, then offsets it by radius t; a 100-wide child in 400 at t = 0
                // lands at 150, and the integer halving drops odd remainders.
                var placeableX = ((maxW - width)/2 + t * aspectRatio * cos(t)).toInt()
                return placeableX
            }
            fun plotY(height: Int): Int {
                var placeableY = ((maxH - height)/2 + t * sin(t)).toInt()
                return placeableY
            }

            measuredRects.forEach {
                var placeableX: Int = plotX(it.width)
                var placeableY: Int = plotY(it.height)
                var placeable = Rect(
                    left = placeableX.toFloat(),
                    top = placeableY.toFloat(),
                    right = (placeableX + it.width).toFloat(),
                    bottom = (placeableY + it.height).toFloat(),
                )
                // Rect.overlaps reports no overlap for rectangles that only share an edge, so
                // neighbouring words may touch.
                while (placedRects.any { it.overlaps(placeable) } ||
                    placeable.left < 0f ||
                    placeable.bottom > maxH ||
                    placeable.top < 0f ||
                    placeable.right > maxW
                ) {
                    // Each 0.1 step turns the angle and, since the offsets scale with t, also
                    // widens the radius.
                    t += 0.1
                    placeableX = plotX(it.width)
                    placeableY = plotY(it.height)
                    placeable = Rect(
                        left = placeableX.toFloat(),
                        top = placeableY.toFloat(),
                        right = (placeableX + it.width).toFloat(),
                        bottom = (placeableY + it.height).toFloat(),
                    )
                    // Once a candidate drifts more than twice the layout size away, the search
                    // stops and the word is recorded and placed at that last position.
                    if (placeable.left < maxW * -2 || placeable.right > maxW shl 1 || placeable.top < maxH * -2 || placeable.bottom > maxH shl 1) {
                        break
                    }
                }
                placedRects.add(placeable)
                it.measured.place(placeableX, placeableY)
            }
        }
    }

}
