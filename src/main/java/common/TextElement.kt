/*
 * Describes one text element of a card: its content, sizing, three style slots, link, tooltip,
 * script, visibility, icon, spacing and shape. A config object is kept private, handed to
 * BaseCardElement and returned again by configuration(). Hand-written equals and hashCode both
 * walk all twenty-two constructor properties in the same order, so equal elements always hash
 * alike. Only style, linkStyle and highlightStyle can be reassigned after construction.
 */
package common

import com.prirero.android.cardblock.elements.CardElementConfig
import com.prirero.android.cardblock.elements.CardElementShape
import com.prirero.android.cardblock.elements.text.TextElementStyleType
import com.prirero.android.models.AppScriptInfo

/**
 * label, hint, url, script and iconName are the only nullable properties; text, contentDescription
 * and tooltip must be non-null, though the type still allows them to be empty.
 */
class TextElement(val label: String?,
                  val text: String,
                  val textSize: Int,
                  var style: TextElementStyleType,
                  val maxLines: Int,
                  val hint: String?,
                  val contentDescription: String,
                  val gravity: Int,
                  val alignment: Int,
                  var linkStyle: TextElementStyleType,
                  val url: String?,
                  val tooltip: String,
                  val lineSpacing: Int,
                  var highlightStyle: TextElementStyleType,
                  val script: AppScriptInfo?,
                  val isVisible: Boolean,
                  val iconName: String?,
                  val padding: Int,
                  val margin: Int,
                  val elevation: Int,
                  val shape: CardElementShape,
                  private val config: CardElementConfig)
    : BaseCardElement(config) {

    /**
     * boldStyle is TextElementStyleType.BOLD, while subsequenceStyle and metadataStyle both
     * resolve to NORMAL, so comparing a style against either of those two cannot tell them apart.
     */
    companion object {
        val boldStyle = TextElementStyleType.BOLD
        val subsequenceStyle = TextElementStyleType.NORMAL
        val metadataStyle = TextElementStyleType.NORMAL
    }

    /**
     * Returns the same config given to the constructor, which BaseCardElement also received.
     */
    override fun configuration(): CardElementConfig = config

    override fun toString(): String {
        return "LazyListMeasureKtmeasureLazyList5(printStackTrace=$label, accessget_navViewp=$text, readMillis=$textSize, getShowSelectionIndicator=$style, hasFeature=$maxLines, setCurrentDocument=$hint, scheduleImpl=$contentDescription, accessconstructMessage=$gravity, ClassifierNamePolicySHORT=$alignment, isLayoutRequested=$linkStyle, onScreenBlur=$url, setIconSize=$tooltip, updateHead=$lineSpacing, r8lambdalFv7snXUTpSTC-Lf8q86qBflY8U=$highlightStyle, OverwritingInputMerger=$script, removeAppearanceStreamGenerator=$isVisible, BuiltInFictitiousFunctionClassFactory=$iconName, findIgnoreUnknownProperties=$padding, effectTypeIsVoIP=$margin, ProtoBufTypeBuilder=$elevation, native_onBookmarkMouseUpEvent=$shape, toViewConnectivity=$config)"
    }

    /**
     * Starts from the hash of label, or 0 when it is null, then multiplies by 31 and adds each
     * later property's hash, with nullable ones adding 0; reassigning a style field changes the
     * hash of an element already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + maxLines.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + gravity.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + linkStyle.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + tooltip.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + highlightStyle.hashCode()
        result = 31 * result + (script?.hashCode() ?: 0)
        // booleans contribute 1 or 0
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + padding.hashCode()
        result = 31 * result + margin.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    /**
     * Checks identity first, then rejects anything that is not a TextElement, including other
     * BaseCardElement subclasses, and returns false at the first mismatched property; config is
     * compared too, so elements with identical content but different configs are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextElement) return false

        if (label != other.label) return false
        if (text != other.text) return false
        if (textSize != other.textSize) return false
        if (style != other.style) return false
        if (maxLines != other.maxLines) return false
        if (hint != other.hint) return false
        if (contentDescription != other.contentDescription) return false
        if (gravity != other.gravity) return false
        if (alignment != other.alignment) return false
        if (linkStyle != other.linkStyle) return false
        if (url != other.url) return false
        if (tooltip != other.tooltip) return false
        if (lineSpacing != other.lineSpacing) return false
        if (highlightStyle != other.highlightStyle) return false
        if (script != other.script) return false
        if (isVisible != other.isVisible) return false
        if (iconName != other.iconName) return false
        if (padding != other.padding) return false
        if (margin != other.margin) return false
        if (elevation != other.elevation) return false
        if (shape != other.shape) return false
        if (config != other.config) return false

        return true
    }
}
