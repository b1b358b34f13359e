/*
 * Turns card element descriptions into reader objects, each paired with a layout model.
 * createReader switches on the element type, gives every reader a fresh random UUID string as its
 * id and, for all types but ACTIONS, asks createModel for the model and casts it to the type that
 * reader takes. createModel reads the type-specific config, fills missing values with defaults and
 * builds margins through createMargin. Carousel readers also turn each nested block into a record
 * through blocks.BlockMapper, passing forDisplay down. The only state shared across calls is the
 * file-level ObjectMapper.
 */
@file:JvmName("CardElementFactory")

package o

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.cardblock.elements.CardElementConfig
import com.prirero.android.cardblock.elements.CardElementImpl
import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.cardblock.elements.CardElementType
import com.prirero.android.cardblock.elements.carousel.CarouselElementConfig
import com.prirero.android.cardblock.elements.image.ImageElementConfig
import com.prirero.android.cardblock.elements.mediatext.MediaTextElementConfig
import com.prirero.android.cardblock.elements.text.TextElementConfig
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import java.util.UUID
import o.DocumentItem as ElementReader
import o.ImageConfig as ImageModel
import o.LayoutConfig as ElementModel
import o.Margin as ElementMargin
import o.TextConfig as TextModel

/**
 * Shared Jackson mapper, used only to turn a side-title action's params into a Map in the
 * MEDIATEXT branch of createModel.
 */
private val objectMapper = ObjectMapper()

/**
 * Element Factory
 */
fun createReader(element: CardElementImpl<*>, forDisplay: Boolean): ElementReader = when (element.elementType) {
    // VIDEO, TAG and UNKNOWN/null get no branch of their own in createModel, so the model they
    // receive comes from its else branch, EmptyElementModel.
    CardElementType.VIDEO -> SimpleElementReader(
            elementId = "${UUID.randomUUID()}",
            model = createModel(element, forDisplay) as SimpleElementModel)
    CardElementType.TAG -> SimpleElementReader(
            elementId = "${UUID.randomUUID()}",
            model = createModel(element, forDisplay) as SimpleElementModel)
    CardElementType.UNKNOWN, null -> SimpleElementReader(
            elementId = "${UUID.randomUUID()}",
            model = createModel(element, forDisplay) as SimpleElementModel)
    // Actions carry no model at all; the reader holds only the generated id.
    CardElementType.ACTIONS -> IdOnlyElementReader(elementId = "${UUID.randomUUID()}")
    CardElementType.DIVIDER -> DividerElement(
            id = "${UUID.randomUUID()}",
            config = createModel(element, forDisplay) as DividerConfig)
    CardElementType.MEDIATEXT -> MediaTextReader(
            elementId = "${UUID.randomUUID()}",
            model = createModel(element, forDisplay) as MediaTextModel)
    // The model and the text both come from the element's config: the model through createModel's
    // TEXT branch, the text through a safe cast that yields an empty string when the config is not
    // a TextElementConfig or its text is null.
    CardElementType.TEXT -> app.TextElement(
            id = "${UUID.randomUUID()}",
            textConfig = createModel(element, forDisplay) as TextModel,
            text = (element.cardElementConfig as? TextElementConfig)?.text ?: "")
    CardElementType.IMAGE -> app.ImageElement(
            id = "${UUID.randomUUID()}",
            config = createModel(element, forDisplay) as ImageModel,
            url = (element.cardElementConfig as ImageElementConfig).url)
    // Every nested block info is cast to BlockInfo and built with the same forDisplay flag. A
    // config of another type or a null list gives an empty sequence, so a carousel with no blocks
    // still builds.
    CardElementType.CAROUSEL -> CarouselElementReader(
            elementId = "${UUID.randomUUID()}",
            blocks = (element.cardElementConfig as? CarouselElementConfig)
                    ?.cardBlockInfos
                    ?.map { blocks.BlockMapper.buildCardRecord(it as BlockInfo<*, *>, forDisplay) }
                    ?.asSequence() ?: sequenceOf(),
            carouselConfig = createModel(element, forDisplay) as CarouselConfig)
}

/**
 * Builds the type-specific layout model from the element's config, which each branch casts to the
 * config class of its type. Types with no branch get EmptyElementModel.
 */
private fun createModel(element: CardElementImpl<*>, forDisplay: Boolean): ElementModel = when (element.elementType) {
    CardElementType.MEDIATEXT -> {
        val mediaTextConfig = element.cardElementConfig as MediaTextElementConfig

        //region Title Group
        val titleString = mediaTextConfig.title.ifEmpty { null }
        // Both null and empty colors fall back to gray; for example "" gives "#808080".
        val titleColor = mediaTextConfig.titleColor?.ifEmpty { null } ?: "#808080"
        // Sizes of zero or below count as unset: 0 or -3 give 18, while 20 stays 20. The subtitle
        // and side title follow the same rule with defaults 16 and 14.
        val titleSize = mediaTextConfig.titleSize?.toInt()?.takeIf { it > 0 } ?: 18
        // A style string is parsed through TextElementStyleType.fromString; only a null string
        // uses the model's default title style.
        val titleStyle = mediaTextConfig.titleStyle?.let {
            TextElementStyleType.fromString(it)
        } ?: MediaTextModel.defaultTitleStyle()
        // With no limit given, the title may use any number of lines.
        val titleNumOfLines = mediaTextConfig.titleMaxNumOfLines?.toInt() ?: Int.MAX_VALUE
        //endregion

        //region Description Group
        val descriptionString = mediaTextConfig.subtitle?.ifEmpty { null }
        val descriptionColor = mediaTextConfig.subtitleColor?.ifEmpty { null } ?: "#808080"
        val descriptionSize = mediaTextConfig.subtitleSize?.toInt()?.takeIf { it > 0 } ?: 16
        val descriptionStyle = mediaTextConfig.subtitleStyle?.let {
            TextElementStyleType.fromString(it)
        } ?: MediaTextModel.defaultSubtitleStyle()
        val descriptionNumOfLines = mediaTextConfig.subTitleMaxNumOfLines?.toInt() ?: Int.MAX_VALUE
        //endregion

        //region SideTitle Group
        val sideTitleString = mediaTextConfig.sideTitle?.ifEmpty { null }
        val sideTitleColor = mediaTextConfig.sideTitleColor?.ifEmpty { null } ?: "#808080"
        val sideTitleSize = mediaTextConfig.sideTitleSize?.toInt()?.takeIf { it > 0 } ?: 14
        val sideTitleStyle = mediaTextConfig.sideTitleStyle?.let {
            TextElementStyleType.fromString(it)
        } ?: MediaTextModel.defaultSideTitleStyle()
        // The action's path and its params, converted by Jackson into a Map<String, Any>, form the
        // script run for the side title; with no action the script is null.
        val sideTitleScript = mediaTextConfig.sideTitleAction?.let {
            AppScriptInfo.fromPathAndParams(it.actionPath,
                    objectMapper.convertValue(it.actionParams, object : TypeReference<Map<String, Any>>() {}))
        }
        //endregion

        //region Image Group
        val imageUrl = mediaTextConfig.imageUrl ?: ""
        // Missing image dimensions and corner radius become 0.
        val imageWidth = mediaTextConfig.imageWidth?.toInt() ?: 0
        val imageHeight = mediaTextConfig.imageHeight?.toInt() ?: 0
        val imageCornerRadius = mediaTextConfig.imageCornerRadius?.toInt() ?: 0
        // A missing shape falls back to SQUARE.
        val imageShape = mediaTextConfig.imageShape?.let {
            CardElementShape.fromString(it)
        } ?: CardElementShape.SQUARE
        //endregion

        //region Margin Group
        val margin = createMargin(mediaTextConfig, 8, 8, 8, 8)
        //endregion

        MediaTextModel(
                title = titleString,
                titleColor = titleColor,
                titleSize = titleSize,
                titleStyle = titleStyle,
                titleMaxNumOfLines = titleNumOfLines,

                subtitle = descriptionString,
                subtitleColor = descriptionColor,
                subtitleSize = descriptionSize,
                subtitleNumLines = descriptionNumOfLines,
                subtitleStyle = descriptionStyle,

                sideTitle = sideTitleString,
                sideTitleColor = sideTitleColor,
                sideTitleSize = sideTitleSize,
                sideTitleStyle = sideTitleStyle,
                sideTitleAppScriptInfo = sideTitleScript,
                forDisplay = forDisplay,

                imageUrl = imageUrl,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                imageCornerRadius = imageCornerRadius,
                imageShape = imageShape,

                margin = margin)
    }
    // Text elements default to zero margins, unlike the 8 on every side used for media text.
    CardElementType.TEXT -> {
        val elementConfig = element.cardElementConfig as TextElementConfig

        //region Margin Group
        val margin = createMargin(elementConfig, 0, 0, 0, 0)
        //endregion

        //region Text Group
        val textSize = elementConfig.size?.toInt() ?: 14
        // Only a null color falls back to gray here; an empty string is kept as is, unlike the
        // media-text colors.
        val textColor = elementConfig.color ?: "#808080"
        val textStyle = elementConfig.style ?: ""
        val textAlignment = elementConfig.alignment ?: ""
        // Text with no line limit set is capped at 30 lines.
        val textMaxNumOfLines = elementConfig.maxNumOfLines?.toInt() ?: 30
        //endregion

        TextModel(margin, textSize, textColor, textStyle, textAlignment, textMaxNumOfLines)
    }
    // Image fields with no value become 0, 0f or an empty string rather than visual defaults.
    CardElementType.IMAGE -> {
        val elementConfig = element.cardElementConfig as ImageElementConfig

        //region Margins
        val margin = createMargin(elementConfig, 0, 0, 0, 0)
        //endregion

        //region Image Group
        val width = elementConfig.width?.toInt() ?: 0
        val height = elementConfig.height?.toInt() ?: 0
        val maxWidth = elementConfig.maxWidth?.toInt() ?: 0

        val cornerRadius = elementConfig.cornerRadius?.toInt() ?: 0
        //endregion

        //region Title Group
        val titleString = elementConfig.title ?: ""
        val titleColor = elementConfig.titleColor ?: ""
        val titleSize = elementConfig.titleSize?.toInt() ?: 0
        val titleStyle = elementConfig.titleStyle ?: ""
        val maxTitleLines = elementConfig.titleMaxLines?.toInt() ?: 0
        //endregion

        //region Description Group
        val descriptionString = elementConfig.subtitle ?: ""
        val descriptionColor = elementConfig.subtitleColor ?: ""
        val descriptionSize = elementConfig.subtitleSize?.toInt() ?: 0
        val descriptionStyle = elementConfig.subtitleStyle ?: ""
        //endregion

        //region Overlay Group
        val overlayColor = elementConfig.overlayColor ?: ""
        // A missing overlay opacity becomes 0f.
        val overlayOpacity = elementConfig.overlayOpacity?.toFloat() ?: 0f
        //endregion

        ImageModel(
                margin,
                width,
                height,
                maxWidth,
                cornerRadius,
                titleString,
                titleColor,
                titleSize,
                titleStyle,
                maxTitleLines,
                descriptionString,
                descriptionColor,
                descriptionSize,
                descriptionStyle,
                overlayColor,
                overlayOpacity)
    }
    CardElementType.CAROUSEL -> {
        // A carousel model holds only zero-default margins and the child weight, which is 0.5 when
        // cardWeight is null.
        val elementConfig = element.cardElementConfig as CarouselElementConfig

        //region Margins
        val margin = createMargin(elementConfig, 0, 0, 0, 0)
        //endregion
        CarouselConfig(margin, childWeight = (elementConfig.cardWeight?.toDouble() ?: 0.5))
    }
    else -> EmptyElementModel
}

/**
 * Each side comes from the config's margin unless that value is null or zero, in which case the
 * matching argument is used. For example, with a default of 8, a configured top of 0 gives 8 and a
 * configured top of 4 gives 4, so a zero in the config cannot override a non-zero default.
 */
private fun createMargin(config: CardElementConfig,
                         top: Int,
                         bottom: Int,
                         left: Int,
                         right: Int): ElementMargin {
    // A null margin object makes every side use its default.
    val elementMargin = config.cardElementMargin
    return ElementMargin(
            topMargin = elementMargin?.topMargin?.toInt()?.takeIf { it != 0 } ?: top,
            bottomMargin = elementMargin?.bottomMargin?.toInt()?.takeIf { it != 0 } ?: bottom,
            leftMargin = elementMargin?.leftMargin?.toInt()?.takeIf { it != 0 } ?: left,
            rightMargin = elementMargin?.rightMargin?.toInt()?.takeIf { it != 0 } ?: right
    )
}
