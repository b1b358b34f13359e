/*
 * Rebuilds a packed color from a vector, clamping in the working space before converting to the
 * transform given at construction.
 */
package o

// Inverse of OklabFromPacked: cubes the components, applies the inverse matrix and converts to the target transform.
class OklabToPacked(private val colorTransform: ColorTransform) : (FloatVector4) -> PackedColor {
    override fun invoke(vector: FloatVector4): PackedColor =
            convert(vector)

    fun convert(vector: FloatVector4): PackedColor {
        // v1 carries alpha and v2 to v4 the cube-rooted values, the order OklabFromPacked writes
        // them in.
        val l_ = Math.pow(vector.v2.toDouble(), 3.0).toFloat()
        val m_ = Math.pow(vector.v3.toDouble(), 3.0).toFloat()
        val s_ = Math.pow(vector.v4.toDouble(), 3.0).toFloat()
        val x = matrixRowDot(0, l_, m_, s_, lmsToXyz)
        val y = matrixRowDot(1, l_, m_, s_, lmsToXyz)
        val z = matrixRowDot(2, l_, m_, s_, lmsToXyz)
        val a = vector.v1.coerceIn(0f, 1f)
        // Components are clamped to [-2, 2] so out-of-range vectors still yield a color.
        return PackedColorFactory.fromComponents(
                x.coerceIn(-2f, 2f),
                y.coerceIn(-2f, 2f),
                z.coerceIn(-2f, 2f),
                a,
                ColorTransforms.workingSpace()
        ).convert(colorTransform)
    }
}
