package o

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.block.BlockType

/** A one-pixel line of [color] ("#969696") added last to [container]. */
fun addDivider(container: ViewGroup, color: String) {
    val divider = View(container.context)
    divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    divider.setBackgroundColor(Color.parseColor(color))
    container.addView(divider)
}

/** Gives the text the look of the style [styleRes]. */
fun TextView.applyStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)

/** Makes the text a button: it takes taps and focus and shows the touch ripple. */
fun TextView.applyButtonDefaults() {
    isClickable = true
    isFocusable = true
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/** The contrast-mode colours a block type is drawn in, by part ("background"). */
object BlockStyles {
    fun blockColors(type: BlockType): Map<String, ContrastModeColor> = when (type) {
        BlockType.FEED_TOPIC, BlockType.FEED_COMMENT, BlockType.FEED_INLINE -> mapOf("background" to ContrastModeColor.Background3)
        else -> emptyMap()
    }
}
