/*
 * Text settings whose margin also goes to InfinityModel; the @JvmField values are read from Java
 * as fields, without getters.
 */
package o

data class TextConfig(
    override val margin: Margin,
    @JvmField val size: Int,
    @JvmField val color: String,
    private val style: String,
    @JvmField val alignment: String?,
    @JvmField val maxNumOfLines: Int,
) : InfinityModel(margin)
