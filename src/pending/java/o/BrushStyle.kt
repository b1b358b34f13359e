/*
 * Wraps a BrushValue and an alpha as a BrushSource; brush casts value to PaintBrush.
 */
package o

data class BrushStyle(
    val value: BrushValue,
    private val alpha: Float
) : BrushSource {
    override fun alpha(): Float {
        return alpha
    }

    override fun color() = PackedColor.defaultValue()

    override fun brush() = value as PaintBrush
}
