package o

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ImageLoader
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer

/**
 * Inflates and binds the rows of a doc in its row type's layout: title, subtitle, badge and image,
 * themed by the doc's nav node and the row theme the doc overrides. Row types whose layout shows
 * more extend it (the constants of [RowRenderType] name them).
 */
open class Inflater {

    /** The theme node of the nav the rows are shown in. */
    @JvmField
    var nav: JsonNode? = null

    protected var navDoc: RenderableNavDoc? = null

    protected var rowRenderType: RowRenderType? = null

    open fun init(navDoc: RenderableNavDoc, rowRenderType: RowRenderType) {
        this.navDoc = navDoc
        // A grid shows the type's cell layout, a list its row layout.
        if ((navDoc as? DecoratedNavDoc)?.useGridLayout() == true) {
            rowRenderType.renderCellLayout()
        } else {
            rowRenderType.renderRowLayout()
        }
        this.rowRenderType = rowRenderType
    }

    open fun inflateRow(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(rowRenderType!!.resourceId, parent, false)

    open fun createHolder(view: View): ViewHolder = ViewHolder(view)

    /** The info of a row with [values] (none: no values), worked out with the row type's calculator. */
    fun inflate(values: RenderValues?): BaseRowInfo? {
        val doc = navDoc ?: return null
        return rowRenderType?.getRowInfoCalculator<BaseRowInfo>(doc)?.preCalculateRow(values ?: RenderValues())
    }

    open fun bindRow(holder: ViewHolder, item: BaseRowInfo) {
        bindText(item.title, holder.title)
        bindText(item.subtitle, holder.subtitle)
        holder.badge?.let { badgeView ->
            // A badge of one space only shows the badge; otherwise its number, cut to an
            // integer, and zero or no number hides it.
            if (item.badge == " ") {
                badgeView.visibility = View.VISIBLE
            } else {
                val number = item.badge?.trim()?.takeIf { it.isNotEmpty() }?.let { CouchTyper.toNumber(it) }
                if (number == null || number.toFloat() == 0f) {
                    badgeView.visibility = View.INVISIBLE
                } else {
                    badgeView.text = number.toInt().toString()
                    badgeView.visibility = View.VISIBLE
                }
            }
        }
        bindImage(item.image?.takeIf { it.isNotEmpty() }, holder.image, item, item.placeHolder?.takeIf { it.isNotEmpty() })
        holder.itemView.visibility = View.VISIBLE
    }

    /** Themes the row from the doc's row theme, else from the nav it is shown in. */
    open fun decorateRow(holder: ViewHolder, item: BaseRowInfo) {
        val row = rowTheme()
        val colors = getRowColors(rowRenderType)
        Themer.themeBackground(holder.itemView, row, colors["background"])
        holder.title?.let { Themer.themeText("title", it, row, colors["title"]) }
        holder.subtitle?.let { Themer.themeText("subtitle", it, row, colors["subtitle"]) }
        holder.badge?.let { Themer.themeText("badge", it, row, colors["badge"]) }
        holder.imageArrow?.let { Themer.themeArrow("list_row", it, row) }
        holder.image?.let { Themer.themeImage("image_view", it, row) }
    }

    /** The contrast-mode colours of a row's views, by the theme key of each view. */
    protected fun getRowColors(type: RowRenderType?): Map<String, ContrastModeColor> = mapOf(
        "background" to ContrastModeColor.Background1,
        "title" to ContrastModeColor.Foreground1,
        "subtitle" to ContrastModeColor.Foreground2,
    )

    /** The row's theme: what the doc overrides, else its nav's. */
    fun getConfig(): JsonNode = rowTheme()

    protected fun rowTheme(): JsonNode = createRowJson()

    /** Builds the row's theme: what the doc overrides, else its nav's. Row types that pick their override otherwise (session rows by session type) override it. */
    protected open fun createRowJson(): JsonNode =
        navDoc?.rowThemeOverride?.takeUnless { it.isMissingNode } ?: nav ?: MissingNode.getInstance()

    /** Renders a template of the doc against the row's values. */
    protected fun translate(template: String?, values: RenderValues?): String = TemplateRenderer.render(template, values)

    /** Text is cut to 150 characters a line; no text (or no lines) hides the view. */
    protected fun bindText(text: String?, view: TextView?) {
        view ?: return
        var shown = text.orEmpty()
        if (shown.isNotEmpty() && view.maxLines > 0) {
            val maxChars = view.maxLines * 150
            if (maxChars > 0 && shown.length > maxChars) {
                shown = shown.substring(0, maxChars)
                view.ellipsize = TextUtils.TruncateAt.END
            }
            view.text = shown
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
        view.contentDescription = shown
    }

    /** With neither image nor placeholder the image is cleared and keeps its visibility. */
    open fun bindImage(imageUrl: String?, imageView: ImageView?, rowInfo: BaseRowInfo, placeHolder: String?) {
        imageView ?: return
        if (imageUrl == null && placeHolder == null) {
            imageView.setImageBitmap(null)
            return
        }
        imageView.visibility = View.VISIBLE
        ImageLoader.loadImageWithAltUrl(imageUrl, placeHolder, imageView)
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        var title: TextView? = itemView.findViewById(R.id.title)

        @JvmField
        var subtitle: TextView? = itemView.findViewById(R.id.subtitle)

        @JvmField
        var badge: TextView? = itemView.findViewById(R.id.badge)

        @JvmField
        var image: ImageView? = itemView.findViewById(R.id.image)

        @JvmField
        var imageArrow: ImageView? = itemView.findViewById(R.id.image_arrow)

        /** A banner's dimming overlay and the border around it. */
        @JvmField
        var overlayView: View? = itemView.findViewById(R.id.overlay)

        @JvmField
        var borderView: View? = itemView.findViewById(R.id.border)
    }
}
