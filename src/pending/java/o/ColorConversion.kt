package o

/**
 * Every call returns the same shared factory instance.
 */
fun PackedColor.Companion.vectorConverter(): (ColorTransform) -> BidirectionalConverter<PackedColor, FloatVector4> =
        colorPipeline

private val colorPipeline: (ColorTransform) -> BidirectionalConverter<PackedColor, FloatVector4> = ColorPipelineFactory

// 3x3 matrices stored column-major.
val lmsToXyz = floatArrayOf(
        1.2485008f, -0.032856926f, -0.057883114f,
        -0.48331892f, 1.1044513f, -0.3194066f,
        0.19910365f, -0.07159331f, 1.202023f
)
/**
 * Row 0 dotted with (x, y, z) gives 0.80405736x + 0.3188387y - 0.11419419z, read from indices 0, 3
 * and 6.
 */
val xyzToLms = floatArrayOf(
        0.80405736f, 0.026893456f, 0.04586542f,
        0.3188387f, 0.9319606f, 0.26299807f,
        -0.11419419f, 0.05105356f, 0.83999807f
)

// Dot product of row r of a column-major 3x3 matrix with (x, y, z).
fun matrixRowDot(r: Int, x: Float, y: Float, z: Float, matrix: FloatArray): Float =
        (x * matrix[r]) + (y * matrix[r + 3]) + (z * matrix[r + 6])
