/*
 * Sizes content to its minimum intrinsic width at the incoming maximum height, and answers maximum
 * intrinsic width queries with the minimum.
 */
package o

object MinIntrinsicWidthPolicy : IntrinsicSizePolicy {

    override fun SizingScope.contentLimits(element: SizingElement, limits: Long): Long {
        val width = element.minIntrinsicWidth(SizeLimits.maxHeight(limits))
        return SizeLimits.fixedWidth(width)
    }

    override fun IntrinsicScope.maxIntrinsicWidth(element: IntTransformer, value: Int): Int =
        element.minIntrinsicWidth(value)
}
