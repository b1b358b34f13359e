/*
 * Sizes content to its minimum intrinsic height at the incoming maximum width, and answers maximum
 * intrinsic height queries with the minimum.
 */
package o

internal object MinIntrinsicHeightPolicy : IntrinsicSizePolicy {

    override fun SizingScope.contentLimits(element: SizingElement, limits: Long): Long {
        val height = element.minIntrinsicHeight(SizeLimits.maxWidth(limits))
        return SizeLimits.fixedHeight(height)
    }

    override fun IntrinsicScope.maxIntrinsicHeight(element: IntTransformer, value: Int): Int =
        element.minIntrinsicHeight(value)
}
