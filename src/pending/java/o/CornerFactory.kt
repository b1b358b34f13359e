/*
 * Builds CornerShape values by turning each corner's size into a CornerSizes value.
 */
package o

object CornerFactory {
    /**
     * Built once when the object is first used and returned by default, so all callers share one
     * instance.
     */
    private val DEFAULT: CornerShape = run {
        val cornerSize = CornerSizes.fromInt(50)
        CornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
            bottomEnd = cornerSize,
            bottomStart = cornerSize,
        )
    }

    /**
     * Returns the shared shape built with a corner size of 50 for all corners
     */
    @JvmStatic
    fun default(): CornerShape = DEFAULT

    /**
     * A single size from the Dimension is used for all four corners.
     */
    @JvmStatic
    fun ofFloat(value: Dimension): CornerShape {
        val cornerSize = CornerSizes.fromDimension(value)
        return CornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
            bottomEnd = cornerSize,
            bottomStart = cornerSize,
        )
    }

    /**
     * Built like ofFloat but through CornerSizes.fromInt, so ofInt(50) builds a shape the same way
     * as default(), yet as a new instance.
     */
    @JvmStatic
    fun ofInt(value: Int): CornerShape {
        val cornerSize = CornerSizes.fromInt(value)
        return CornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
            bottomEnd = cornerSize,
            bottomStart = cornerSize,
        )
    }

    /**
     * topLeft maps to topStart and topRight to topEnd, while both bottom corners get
     * Dimension(0F), so of(a, b) always leaves the bottom corners at zero.
     */
    @JvmStatic
    fun of(topLeft: Dimension, topRight: Dimension): CornerShape {
        val bottomLeft = Dimension(0F)
        val bottomRight = Dimension(0F)
        return CornerShape(
            topStart = CornerSizes.fromDimension(topLeft),
            topEnd = CornerSizes.fromDimension(topRight),
            bottomEnd = CornerSizes.fromDimension(bottomRight),
            bottomStart = CornerSizes.fromDimension(bottomLeft)
        )
    }
}
