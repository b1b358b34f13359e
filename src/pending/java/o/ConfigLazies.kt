/*
 * Holds two shared lazy values, a default color overlay and a wrapped zero length. It also tints
 * the content color chosen for a background with an alpha taken from an amount.
 */
package o

object ConfigLazies {
    private val lazyFirst: Lazy2<ColorOverlay> =
        SafeLazyImpl { DefaultColorOverlay as ColorOverlay }
    private val lazySecond: Lazy2<Length> = LazyValue(ValueTypes, {
        Length.wrap(
            Length.of(0f)
        )
    })

    @JvmStatic
    fun overlayHolder(): Lazy2<ColorOverlay> {
        return lazyFirst
    }

    @JvmStatic
    fun lengthHolder(): Lazy2<Length> {
        return lazySecond
    }

    // Alpha grows logarithmically with the given amount
    @JvmStatic
    fun computeAlpha(base: Long, amount: Float, context: UiContext, flags: Int): Long {
        // For amount 0, ln(1) = 0, so alpha is 0.02. For amount about 1.718, ln = 1, so alpha is
        // 0.065.
        val alpha = (2.0f + 4.5f * Math.log((amount + 1.0f).toDouble()).toFloat()) / 100.0f
        return ColorMath.withAlpha(
            ContentColors.forBackground(
                base,
                context
            ), alpha)
    }
}
