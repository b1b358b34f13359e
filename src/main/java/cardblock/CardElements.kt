/*
 * Renders card documents as Jetpack Compose UI. CardBlock stacks a card's elements in a centred
 * column, and CardElementView picks a view for each element by its runtime type. Carousels call
 * CardBlock again for their nested cards. One tap callback, taking an id and script info, is
 * passed unchanged down the tree to clickable cards and to list-item side titles. Element margins
 * go through the shared elementPadding extension, and colours are parsed by ThemeHelper and, for
 * text, passed through the contrast-mode palette.
 */
package cardblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import app.ImageElement
import app.TextElement
import common.LocalContrastModeColors as LocalContrastMode
import o.BadgeStyle
import o.CarouselConfig as CarouselElementModel
import o.CarouselElementReader
import o.DividerElement as SeparatorElement
import o.DocumentItem as CardElementModel
import o.IdOnlyElementReader as EmptyElement
import o.ImageConfig as ImageStyle
import o.LayoutConfig as PaddedStyle
import o.MediaTextModel as ListItemModel
import o.MediaTextReader as ListItemElement
import o.PurgeDocumentRequest as ProcessImagesJob
import o.QuestionAvatars.initials as initialsOf
import o.TextConfig as TextElementStyle

@Composable
fun CardBlock(
   card: ProcessImagesJob,
   function: (String, AppScriptInfo) -> Unit,
   modifier: Modifier = Modifier,
) {
   // A card is tappable only when it carries a script, and the tap reports the card's own id with
   // that script.
   val clickModifier = if (card.script != null) {
      Modifier.clickable { function(card.id, card.script) }
   } else {
      null
   }

   // The click modifier comes before the caller's modifier, so in a carousel the width constraint
   // from CarouselView is chained after the clickable.
   Column(
      modifier = (clickModifier ?: Modifier).then(modifier),
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      for (element in card.items) {
         CardElementView(element, function)
      }
   }
}

@Composable
fun CardElementView(element: CardElementModel, function: (String, AppScriptInfo) -> Unit) {
   // Element types with no branch here fall through to else and draw nothing, as does
   // EmptyElement.
   when (element) {
      is EmptyElement -> EmptyElementView()
      is CarouselElementReader -> CarouselView(element.blocks, element.carouselConfig, function)
      is SeparatorElement -> SeparatorView(element.config)
      is ImageElement -> ImageElementView(element.url, element.config)
      is ListItemElement -> ListItemView(element.id, element.model, function)
      is DocumentListCardElement -> DocumentListView(element.list)
      is TextElement -> TextElementView(element.text, element.textConfig)
      else -> {}
   }
}

@Composable
fun EmptyElementView() {
}

@Composable
fun CarouselView(cards: Sequence<ProcessImagesJob>, style: CarouselElementModel, function: (String, AppScriptInfo) -> Unit) {
   // With a 400dp screen and margins of 16 and 16, a childWeight of exactly 1.0 gives 368dp. A
   // childWeight of 0.8 gives 0.8 × 400 = 320dp, and the margins are ignored.
   val screenWidthDp = LocalConfiguration.current.screenWidthDp
   // A fraction of 1.0 means full width minus the carousel margins
   val itemWidth = if (style.childWeight == 1.0) {
      (screenWidthDp - style.margin.leftMargin - style.margin.rightMargin).dp
   } else {
      (style.childWeight * screenWidthDp).dp
   }
   // This spacing is used as the LazyRow's content padding on all four sides, not as a gap between
   // items.
   val spacing = 8.dp

   LazyRow(
      modifier = Modifier.padding(top = (coreDefaultMargin / 2f).dp).fillMaxWidth(),
      contentPadding = PaddingValues(spacing)
   ) {
      // The sequence is turned into a list so that LazyRow can index it. Each card is rendered
      // through CardBlock, so nested cards keep their own click handling.
      items(cards.toList()) { card ->
         CardBlock(card, function, Modifier.width(itemWidth))
      }
   }
}

@Composable
fun SeparatorView(style: BadgeStyle) {
   val modifier = Modifier.elementPadding(style)
   val height = style.thickness
   val thickness = height.dp
   // An absent or unparsable colour gives null, which maps to Color.Unspecified instead of a theme
   // default.
   val themeColor = ThemeHelper.getInstance().parseColorOrNull(style.color)
   val color = if (themeColor != null) Color(themeColor) else Color.Unspecified
   Divider(modifier = modifier, color = color, thickness = thickness)
}

@Composable
fun ImageElementView(url: String, style: ImageStyle) {
   val resourceUrl = url.toResourceUrl(truncateToWholeNumber = true)
   val painter = rememberImagePainter(resourceUrl)
   // Size is applied before elementPadding, so the margins are inset inside the fixed width and
   // height rather than added to them.
   Image(
      painter = painter,
      contentDescription = null,
      modifier = Modifier.size(style.width.dp, style.height.dp).elementPadding(style)
   )
}

@Composable
fun ListItemView(id: String, item: ListItemModel, function: (String, AppScriptInfo) -> Unit) {
   Row(
      modifier = Modifier.fillMaxWidth().elementPadding(item),
      verticalAlignment = Alignment.CenterVertically
   ) {
      // Without an image URL, no image or avatar is drawn and the text column starts the row.
      item.imageUrl?.let { imageUrl ->
         if (imageUrl.contains("icon.nophoto/file.png") && item.forDisplay) {
            // The placeholder image is replaced by initials built from the title, or from an empty
            // string when the title is null, but only when forDisplay is set. Otherwise the
            // placeholder URL is loaded like any other image.
            InitialsAvatar(
               size = item.imageWidth.dp,
               initials = initialsOf(item.title ?: ""),
               circle = true
            )
         } else {
            val resourceUrl = imageUrl.toResourceUrl()
            // A CIRCLE shape crops to a circle. Any other shape rounds all four corners by the
            // same imageCornerRadius, so a radius of 12 gives 12f on every corner.
            val painter = rememberImagePainter(resourceUrl) {
               crossfade(true)
               if (item.imageShape == CardElementShape.CIRCLE) {
                  transformations(CircleCropTransformation())
               } else {
                  transformations(
                     RoundedCornersTransformation(
                        item.imageCornerRadius.toFloat(),
                        item.imageCornerRadius.toFloat(),
                        item.imageCornerRadius.toFloat(),
                        item.imageCornerRadius.toFloat()
                     )
                  )
               }
            }
            Image(
               painter = painter,
               contentDescription = null,
               modifier = Modifier.size(item.imageWidth.dp, item.imageHeight.dp)
            )
         }
      }

      // weight(1f) gives the text column all width left over after the image and side title, which
      // keeps the side title at the end of the row.
      Column(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
         item.title?.let { title ->
            val overflow = TextOverflow.Ellipsis
            val fontSize = item.titleSize.sp
            val contrastMode = LocalContrastMode.current
            // A missing or unparsable title colour falls back to mid-grey. The chosen colour is
            // then passed through the contrast-mode palette as Foreground1.
            val themeColor = ThemeHelper.getInstance().parseColorOrNull(item.titleColor)
            val color = contrastMode.getColor(
               Color(themeColor ?: ThemeHelper.getInstance().parseColor("#808080", -1)),
               ContrastModeColor.Foreground1
            )
            Text(
               text = title,
               overflow = overflow,
               maxLines = item.titleMaxNumOfLines,
               style = TextStyle(color = color, fontSize = fontSize)
            )
         }
         item.subtitle?.let { subtitle ->
            val overflow = TextOverflow.Ellipsis
            val fontSize = item.subtitleSize.sp
            val contrastMode = LocalContrastMode.current
            // Subtitles use the same grey fallback as the title but the Foreground2 role.
            val themeColor = ThemeHelper.getInstance().parseColorOrNull(item.subtitleColor)
            val color = contrastMode.getColor(
               Color(themeColor ?: ThemeHelper.getInstance().parseColor("#808080", -1)),
               ContrastModeColor.Foreground2
            )
            Text(
               text = subtitle,
               overflow = overflow,
               maxLines = item.subtitleNumLines,
               style = TextStyle(color = color, fontSize = fontSize)
            )
         }
      }

      // An empty side title counts as absent, so no empty clickable text is added.
      item.sideTitle?.ifEmpty { null }?.let { actionLabel ->
         val overflow = TextOverflow.Ellipsis
         val fontSize = item.sideTitleSize.sp
         val contrastMode = LocalContrastMode.current
         val themeColor = ThemeHelper.getInstance().parseColorOrNull(item.sideTitleColor)
         val color = contrastMode.getColor(
            Color(themeColor ?: ThemeHelper.getInstance().parseColor("#808080", -1)),
            ContrastModeColor.Foreground2
         )
         val actionScript = item.sideTitleAppScriptInfo
         // The side title is clickable only when it has its own script. The tap reports the list
         // item's id, not a card id.
         val actionModifier = actionScript?.let { script ->
            Modifier.clickable { function(id, script) }
         } ?: Modifier
         Text(
            text = actionLabel,
            modifier = actionModifier,
            overflow = overflow,
            style = TextStyle(color = color, fontSize = fontSize)
         )
      }
   }
}

@Composable
fun DocumentListView(model: DocumentListElement) {
   Column(verticalArrangement = Arrangement.Center) {
      // An empty title string is treated like a missing one, so no blank Text is emitted.
      val title = model.title?.ifEmpty { null }
      if (title != null) {
         Text(title)
      }

      LazyRow {
         // Null links render as an empty row. Each link is drawn with the list's shared selectable
         // flag.
         val links = model.links ?: emptyList()
         items(links) { link ->
            DocumentLinkView(link, model.selectable)
         }
      }
   }
}

@Composable
fun DocumentLinkView(link: DocumentLink, selectable: Boolean) {
}

@Composable
fun TextElementView(text: String, style: TextElementStyle) {
   // The state is keyed on text, so new text throws away the blank-line padding added for the
   // previous value.
   val textState = remember(text) { mutableStateOf(text) }
   val displayedText = textState.value
   val overflow = TextOverflow.Ellipsis
   // Alignment strings are matched exactly, and anything other than center, right or left falls
   // back to left.
   val textAlign = when (style.alignment) {
      "center" -> TextAlign.Center
      "right" -> TextAlign.Right
      "left" -> TextAlign.Left
      else -> TextAlign.Left
   }
   val fontSize = style.size.sp
   val contrastMode = LocalContrastMode.current
   val themeColor = ThemeHelper.getInstance().parseColorOrNull(style.color)
   val color = contrastMode.getColor(
      if (themeColor != null) Color(themeColor) else Color.Unspecified,
      ContrastModeColor.Foreground1
   )
   val maxLines = style.maxNumOfLines
   val modifier = Modifier.elementPadding(style).fillMaxWidth()

   // Pads the text with blank lines so that it always fills maxLines lines
   val onTextLayout: (TextLayoutResult) -> Unit = remember(style, textState) {
      { result ->
         if (result.lineCount < style.maxNumOfLines) {
            // For example, with maxNumOfLines of 3 and text that lays out on 1 line, two "\n "
            // pairs are appended. The next layout then counts 3 lines and adds nothing more.
            textState.value = textState.value + "\n ".repeat(style.maxNumOfLines - result.lineCount)
         }
      }
   }

   Text(
      text = displayedText,
      modifier = modifier,
      textAlign = textAlign,
      overflow = overflow,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      style = TextStyle(color = color, fontSize = fontSize)
   )
}

@Composable
private fun Modifier.elementPadding(style: PaddedStyle): Modifier {
   // A null margin gives zero padding on every side.
   val top = (style.margin?.topMargin ?: 0).dp
   val bottom = (style.margin?.bottomMargin ?: 0).dp
   // Left and right margins map to start and end, which follow layout direction, so in a
   // right-to-left layout the left margin ends up on the right.
   return padding(
      start = (style.margin?.leftMargin ?: 0).dp,
      top = top,
      end = (style.margin?.rightMargin ?: 0).dp,
      bottom = bottom
   )
}
