package o

/**
 * Small and large spacing values, both converted with [dpToPx].
 */
object Spacing {

    /**
     * Both values are converted once, when Spacing is first accessed.
     */
    private val smallSpacingValue = 8.0f.dpToPx()

    private val largeSpacingValue = 56.0f.dpToPx()

    @JvmStatic
    fun smallSpacing(): Float = smallSpacingValue

    @JvmStatic
    fun largeSpacing(): Float = largeSpacingValue
}
