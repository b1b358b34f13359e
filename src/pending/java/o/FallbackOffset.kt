/*
 * Returns value unchanged when amount is at most zero dp or lightMode is true; otherwise
 * composites OverlayColors.foreground(value, amount) over value.
 */
package o

object FallbackOffset : OffsetAdjuster {
    override fun adjust(value: Long, amount: Float, composer: Composer, flags: Int): Long {
        val colors: ThemeColors = ThemeAccessor.colors(composer)
        return if (DpValue.compare(amount, DpValue.of(0.0f)) <= 0 || (colors.lightMode as State<*>).value as Boolean) {
            value
        } else {
            ColorBlending.compositeOver(OverlayColors.foreground(value, amount, composer, flags and 14 or (flags and 112)), value)
        }
    }
}
