package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A filter option shown as a rounded tag. Its checked state is the view's selected state, so
 * setting isSelected (as "clear all" does) unchecks it too: a checked tag is filled with its colour
 * and shows the selected text colour; an unchecked one is outlined in that colour with the default
 * text colour.
 */
class FilterTagView(context: Context) : AppCompatTextView(context) {
    private var defaultTextColor = Color.BLACK
    private var selectedTextColor = Color.WHITE
    private var tagColor = Color.GRAY

    init {
        val dp = resources.displayMetrics.density
        setPadding((12 * dp).toInt(), (6 * dp).toInt(), (12 * dp).toInt(), (6 * dp).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        refresh()
    }

    fun setDefaultTextColor(color: Int) {
        defaultTextColor = color
        refresh()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        refresh()
    }

    fun setColor(color: Int) {
        tagColor = color
        refresh()
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    private fun refresh() {
        val dp = resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = 16 * dp
            setStroke(dp.toInt().coerceAtLeast(1), tagColor)
            setColor(if (isSelected) tagColor else Color.TRANSPARENT)
        }
        setTextColor(if (isSelected) selectedTextColor else defaultTextColor)
    }
}
