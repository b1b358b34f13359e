/*
 * Holds an image element's settings: its size limits and corner radius, title and subtitle text
 * with their colour, size and style, and an overlay colour with opacity. The margin and null are
 * passed to ImageBase.
 */
package o

data class ImageConfig(
    override val margin: Margin,
    val width: Int,
    val height: Int,
    val maxWidth: Int,
    val cornerRadius: Int,
    val title: String,
    val titleColor: String,
    val titleSize: Int,
    val titleStyle: String,
    val titleMaxLines: Int,
    val subtitle: String,
    val subtitleColor: String,
    val subtitleSize: Int,
    val subtitleStyle: String,
    val overlayColor: String,
    val overlayOpacity: Float
) : ImageBase(margin, null)
