/*
 * Lays out round 32dp letter icons in a horizontal row, each overlapping the previous one by 12dp,
 * up to four icons. addIcon raises count before anything else, so the layout params and the
 * overflow text both see the new total. createIconView stores the id of the newest icon in viewId.
 * From the fifth call on, no icon is added, and showOverflowCount redraws that last icon as a "+N"
 * badge in a random palette color.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import android.widget.LinearLayout
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import common.TextDrawable

class IconStrip(ctx: Context) : LinearLayout(ctx) {
    companion object {
        private fun randomColor(): Int {
            val palette = ColorPalette.DEFAULT
            val colors = palette.colors
            return colors.get(palette.random.nextInt(colors.size))
        }
    }

    val ctx = ctx
    var count = 0
    var viewId: Int = -1

    init {
        setId(generateViewId())
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOrientation(HORIZONTAL)
    }

    fun addIcon(text: String) {
        // On the fifth call, count becomes 5, so the fourth icon shows "+2": one for itself and
        // one for the icon not drawn.
        if (++count > 4) {
            showOverflowCount()
            return
        }

        val icon: ImageView = createIconView()
        val iconGenerator: TextDrawable.Builder = TextDrawable.Builder().beginConfig().bold().textColor(Themer.primaryColor()).width((32 * Resources.getSystem().displayMetrics.density).toInt()).height((32 * Resources.getSystem().displayMetrics.density).toInt()).endConfig().round()
        val helper = ThemeHelper.getInstance()
        // The icon background comes from the theme's navigation bar color, with -1 passed as the
        // default.
        val defaultColor = helper.parseColorOrDefault(helper.theme.default.path("navigation_bar").path("background_color").asText(), -1)

        icon.setImageDrawable(iconGenerator.build(text, defaultColor))
        addView(icon)
    }

    fun createIconLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams((32 * Resources.getSystem().displayMetrics.density).toInt(), (32 * Resources.getSystem().displayMetrics.density).toInt())

        // Every icon but the first overlaps the previous one
        if (count != 1) {
            layoutParams.leftMargin = (-12 * Resources.getSystem().displayMetrics.density).toInt()
        }

        return layoutParams
    }

    fun showOverflowCount() {
        val view: ImageView? = findViewById(viewId)
        val icon = TextDrawable.Builder().beginConfig().width((32 * Resources.getSystem().displayMetrics.density).toInt()).height((32 * Resources.getSystem().displayMetrics.density).toInt()).endConfig().round().build("+${count - 3}", randomColor())

        view?.setImageDrawable(icon)
    }

    private fun createIconView(): ImageView {
        val icon = ImageView(ctx)
        icon.setId(generateViewId())
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER)
        icon.setLayoutParams(createIconLayoutParams())

        // This is overwritten for each new icon, so once the strip is full, viewId names the
        // fourth icon, the one the badge replaces.
        viewId = icon.getId()

        return icon
    }
}
