package o

import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.models.AppScriptInfo

/**
 * How a media-text card element is drawn: its title, subtitle and side title (colour, size in sp,
 * style, most lines), the script a tap on the side title runs, whether it is shown for display
 * ([forDisplay]: a missing photo becomes the author's initials), its picture and its margin.
 */
data class MediaTextModel(
    val title: String?,
    val titleColor: String,
    val titleSize: Int,
    val titleStyle: TextElementStyleType,
    val titleMaxNumOfLines: Int,
    val subtitle: String?,
    val subtitleColor: String,
    val subtitleSize: Int,
    val subtitleNumLines: Int,
    val subtitleStyle: TextElementStyleType,
    val sideTitle: String?,
    val sideTitleColor: String,
    val sideTitleSize: Int,
    val sideTitleStyle: TextElementStyleType,
    val sideTitleAppScriptInfo: AppScriptInfo?,
    val forDisplay: Boolean,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageCornerRadius: Int,
    val imageShape: CardElementShape,
    override val margin: Margin
) : LayoutConfig(margin) {
    companion object {
        /** A title is bold unless it says otherwise. */
        fun defaultTitleStyle(): TextElementStyleType = TextElementStyleType.BOLD

        fun defaultSubtitleStyle(): TextElementStyleType = TextElementStyleType.NORMAL

        fun defaultSideTitleStyle(): TextElementStyleType = TextElementStyleType.NORMAL
    }
}
