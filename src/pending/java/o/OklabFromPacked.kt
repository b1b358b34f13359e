package o

// Converts a color into a vector: matrix transform in the working space, then a cube root per component.
object OklabFromPacked : (PackedColor) -> FloatVector4 {
    override fun invoke(color: PackedColor): FloatVector4 =
            convert(color)

    fun convert(color: PackedColor): FloatVector4 {
        val linearSrgb = color.convert(ColorTransforms.workingSpace())
        val x = linearSrgb.red()
        val y = linearSrgb.green()
        val z = linearSrgb.blue()
        // A negative row sum gives NaN from Math.pow, since the exponent is not an integer.
        val l = Math.pow(matrixRowDot(0, x, y, z, xyzToLms).toDouble(), 0.3333333432674408).toFloat()
        val m = Math.pow(matrixRowDot(1, x, y, z, xyzToLms).toDouble(), 0.3333333432674408).toFloat()
        val s = Math.pow(matrixRowDot(2, x, y, z, xyzToLms).toDouble(), 0.3333333432674408).toFloat()
        // Alpha goes first (v1); the three cube roots fill v2 to v4.
        return FloatVector4(color.alpha(), l, m, s)
    }
}
