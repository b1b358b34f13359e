/*
 * Sizes content to its maximum intrinsic height at the incoming maximum width, and answers minimum
 * intrinsic height queries with the maximum.
 */
package o

internal object MaxIntrinsicHeightPolicy : IntrinsicSizePolicy {

    override fun SizingScope.contentLimits(element: SizingElement, limits: Long): Long {
        val height = element.maxIntrinsicHeight(SizeLimits.maxWidth(limits))
        return SizeLimits.fixedHeight(height)
    }

    override fun IntrinsicScope.minIntrinsicHeight(element: IntTransformer, value: Int): Int =
        element.maxIntrinsicHeight(value)
}
