/*
 * Layout settings for a carousel: a margin plus a per-child weight.
 */
package o

data class CarouselConfig(
    override val margin: Margin,
    val childWeight: Double
) : LayoutConfig(margin)
