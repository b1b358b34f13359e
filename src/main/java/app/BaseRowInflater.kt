/*
 * Inflates, binds and themes list rows from a JSON node and a renderable nav doc. Adapters can
 * call it piece by piece; loadInto instead fills a ViewGroup itself. setRenderType must run before
 * inflating, theming or loading, because it stores the doc and the layout choice that inflateRow,
 * themedRow and the loaders later read. loadInto stores the node, enables clicks and launches
 * loadRows, which builds one row info and hands it to bindRows. bindRows reuses or inflates child
 * views, binds and themes each one, and trims extra children. Clicks dispatch the doc's nav event
 * specs with the row's raw data.
 */
package app

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.NavEvent
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import com.prirero.wipo.R
import app.Injection as AppComponents
import common.MainApplication as BaseApplication
import common.TemplateRenderer
import o.NavEventDispatcher as NavDomainOutputResolverImpl
import o.RowInfoFactory as RowInfoBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

abstract class BaseRowInflater<H : BaseRowInflater.RowViewHolder, I : BaseRowInfo> private constructor(
        private val contrastModeHelper: ContrastModeHelper
) {

    /**
     * Subclasses get a no-argument constructor that takes the shared contrast helper from
     * AppComponents.
     */
    constructor() : this(AppComponents.contrastModeHelper)

    /*
    OBJECT SCOPE
     */

    private var rowRenderType: RowRenderType? = null

    /**
     * Set by loadInto and loadRowInfo and read through nodeOrMissing when theming; a null node
     * falls back to MissingNode there.
     */
    @JvmField
    var node: JsonNode? = null
    /**
     * Written only by setRenderType. Several callers apply !! to getRenderableNavDoc(), so they
     * throw until a non-null doc is stored.
     */
    private var renderDocState: RenderableNavDoc? = null

    /**
     * Stays false until loadInto or loadRowInfo runs. bindRow attaches a click listener only when
     * it is true.
     */
    private var clickEnabled = false

    /**
     * Open so subclasses can supply the doc another way; every reader in this class goes through
     * this method rather than the field.
     */
    open fun getRenderableNavDoc(): RenderableNavDoc? = renderDocState

    protected fun currentRowRenderType(): RowRenderType? = rowRenderType

    /*
    INSTANCE METHODS
     */

    // region Inflating

    fun inflateRow(parent: ViewGroup): View {
        // Throws NullPointerException if setRenderType has not been called first.
        return inflateView(rowRenderType!!.getResourceId(), parent)
    }

    fun inflateRowResource(parent: ViewGroup, @LayoutRes rowRes: Int): View {
        return inflateView(rowRes, parent)
    }

    /**
     * attachToRoot is false because bindRows adds the view itself; parent is still passed so the
     * XML layout params resolve against it.
     */
    protected open fun inflateView(@LayoutRes rowRes: Int, parent: ViewGroup): View {
        return LayoutInflater
                .from(parent.context)
                .inflate(rowRes, parent, false)
    }

    open fun createHolder(view: View): H {
        // This unchecked cast only holds when H is RowViewHolder itself; a subclass with a
        // narrower holder must override this, or a ClassCastException surfaces where H is used.
        @Suppress("UNCHECKED_CAST")
        return RowViewHolder(view) as H
    }

    // endregion Inflating

    // region Binding

    open fun bindRow(holder: H?, item: I?) {
        // item and holder are required despite their nullable types; either being null throws
        // here.
        bindText(item!!.title, holder!!.title)
        bindText(item.subtitle, holder.subtitle)

        val badge = item.badge
        val badgeViewHolder = holder.badge
        if (badgeViewHolder != null) {
            // If CouchTyper.toFloat gives 3.7 for "3.7", toInt truncates it and the badge shows
            // "3". A null badge or "0" ends as empty text and hides the view; INVISIBLE keeps its
            // layout space.
            if (badge == null || badge !=" ") {
                val strBadge = badge?.trim { it <= ' ' } ?: ""
                val numericBadgeValue = if (strBadge.isNotEmpty()) CouchTyper.toFloat(strBadge) else null
                val badgeText = if ((numericBadgeValue != null) && (numericBadgeValue != 0f)) {
                    numericBadgeValue.toInt().toString()
                } else ""
                if (badgeText.isEmpty()) {
                    badgeViewHolder.visibility = View.INVISIBLE
                }
                else {
                    badgeViewHolder.text = badgeText
                    badgeViewHolder.visibility = View.VISIBLE
                }
            }
            else {
                // A badge of exactly one space only makes the view visible and leaves its text as
                // it was, so a reused view keeps its old text.
                badgeViewHolder.visibility = View.VISIBLE
            }
        }

        // Empty strings become null so bindImage sees only one form of "absent".
        val cachedImageUrl = if (item.image.isNullOrEmpty()) null else item.image
        val cachedIconName = if (item.placeHolder.isNullOrEmpty()) null else item.placeHolder
        bindImage(cachedImageUrl, holder.image, item, cachedIconName)

        if (clickEnabled) {
            val navSpec = item.rawData
            val context = holder.itemView.context
            // The listener captures rawData and context at bind time, but bindNavEvents reads the
            // doc only when the click happens.
            holder.itemView.setOnClickListener { _: View -> bindNavEvents(this, navSpec, context) }
        }
        // Set explicitly because a reused child view may have been left hidden.
        holder.itemView.visibility = View.VISIBLE
    }

    protected fun bindText(text: String, viewHolder: TextView?) {
        viewHolder?.let { view ->
            var safeText = text
            if (!TextUtils.isEmpty(text) && view.maxLines > 0) {
                // Text is capped at 150 characters per allowed line: with maxLines 2 the cap is
                // 300, so a 450-character title is cut to 300 and ellipsized. With unlimited
                // maxLines (Int.MAX_VALUE) the product overflows to -150, and the > 0 check then
                // skips truncation. Empty text or maxLines 0 hides the view instead.
                val maxDisplayChars = view.maxLines * 150
                if (maxDisplayChars > 0 && safeText.length > maxDisplayChars) {
                    safeText = safeText.substring(0, maxDisplayChars)
                    view.ellipsize = TextUtils.TruncateAt.END // Machete, with some "..." at the end
                }
                view.text = safeText
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
            // Set even when the view is hidden, and it holds the truncated text when truncation
            // happened.
            view.contentDescription = safeText
        }
    }

    /**
     * If both the URL and the icon name are empty, the image is cleared but its visibility is left
     * as it was. A view tagged with R.id.no_placeholder is cleared and skips loading. Otherwise
     * both the URL and the icon name go to ImageLoader.
     */
    open fun bindImage(imageUrl: String?, imageView: ImageView?, rowInfo: I?, iconName: String?) {
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(iconName)) {
            imageView?.setImageBitmap(null)
        } else if (imageView != null) {
            imageView.visibility = View.VISIBLE
            if (imageView.getTag(R.id.no_placeholder) != null) {
                imageView.setImageBitmap(null)
                return
            }
            ImageLoader.loadImageWithAltUrl(imageUrl, iconName, imageView)
        }
    }

    /** Renders a template of the doc against the row's values. */
    protected fun translate(template: String?, values: RenderValues?): String = TemplateRenderer.render(template, values)

    // endregion Binding

    // region Theming

    protected fun nodeOrMissing(): JsonNode {
        // MissingNode lets the theme lookup run without a loaded node.
        return node ?: MissingNode.getInstance()
    }

    protected open fun themedRow(): JsonNode {
        // Throws if no doc is stored; a null rowRenderType is passed through to getRow as is.
        return themeHelper.theme
                .getRow(rowRenderType, nodeOrMissing(), getRenderableNavDoc()!!.rowThemeOverride)
    }

    open fun applyTheme(holder: H?, item: I?) {
        val row = themedRow()
        // Without a render type every colour lookup below yields null, and Themer receives null
        // for each colour.
        val colors: Map<String, ContrastModeColor> = rowRenderType?.asMap() ?: emptyMap()

        // holder must be non-null. Each optional view is themed only if its layout contained the
        // matching id.
        Themer.themeBackground(holder!!.itemView, row, colors["background"])
        holder.title?.let { Themer.themeText("title", it, row, colors["title"]) }
        holder.subtitle?.let {
            Themer.themeText("subtitle", it, row, colors["subtitle"])
        }
        holder.badge?.let { Themer.themeText("badge", it, row, colors["badge"]) }
        holder.imageArrow?.let { Themer.themeArrow("list_row", it, row) }
        holder.image?.let { Themer.themeImage("image_view", it, row) }
        holder.horizontalDivider?.let { Themer.themeDivider("title", it, row, colors["divider"]) }
    }

    // endregion Theming

    // region Data Loading

    // If viewGroup is null will attempt to instantiate one
    fun loadInto(node: JsonNode?, viewGroup: ViewGroup?): ViewGroup {
        val viewGroup: ViewGroup =
                viewGroup ?: createRootLayout(BaseApplication.appContext())

        this.node = node

        // Enabled before the launch so rows bound by loadRows get click listeners.
        this.clickEnabled = true

        // Rows are bound asynchronously on the app scope, so the returned group can still be empty
        // when this returns.
        AppComponents.appScope.launch {
            loadRows(viewGroup)
        }

        return viewGroup
    }

    /**
     * Uses the same row selection as loadRows but returns the row info instead of binding it. It
     * yields null when there is no doc, no source loader or no first item.
     */
    suspend fun loadRowInfo(node: JsonNode?): BaseRowInfo? {
        this.node = node

        this.clickEnabled = true

        val renderDoc: RenderableNavDoc = getRenderableNavDoc() ?: return null

        // The doc id "eventslist" skips the source loader and builds one row from fixed title and
        // image keys.
        if (renderDoc.id == "eventslist") {
            val rowParams = mapOf(
                    "title" to "section_title.other_events",
                    "img" to "icon.spotman.all-events")

            return RowInfoBuilder<BaseRowInfo>(renderDoc).invoke(rowParams)
        }

        val sourceLoader = renderDoc.sourceLoader ?: return null

        // A failing flow is replaced by one empty map, so an error yields a row built from no
        // values instead of throwing. An empty flow or a null load result returns null.
        val firstRow = sourceLoader.load<Map<String, Any?>>()
                ?.catch { emitAll(flowOf(emptyMap<String, Any?>())) }
                ?.firstOrNull()
                ?: return null

        return RowInfoBuilder<BaseRowInfo>(renderDoc).invoke(firstRow)
    }

    private suspend fun loadRows(viewGroup: ViewGroup) {
        val renderDoc: RenderableNavDoc = getRenderableNavDoc() ?: return

        if (renderDoc.id == "eventslist") {
            val rowParams = mapOf(
                    "title" to "section_title.other_events",
                    "img" to "icon.spotman.all-events")

            val config = RowInfoBuilder<BaseRowInfo>(renderDoc)
            val rowInfo = config.invoke(rowParams)

            // Throws if the builder returns null for the fixed parameters.
            bindRows(this, viewGroup, mutableListOf(rowInfo!!))
            return
        }

        val sourceLoader = renderDoc.sourceLoader ?: return

        val firstRow = sourceLoader.load<Map<String, Any?>>()
                ?.catch { emitAll(flowOf(emptyMap<String, Any?>())) }
                ?.firstOrNull()

        // With no first row nothing is bound, and any existing children of the group stay as they
        // are.
        if (firstRow != null) {
            val config = RowInfoBuilder<BaseRowInfo>(renderDoc)
            val rowInfo = config.invoke(firstRow)

            bindRows(this, viewGroup, mutableListOf(rowInfo!!))
        }
    }

    // endregion Data Loading

    fun setRenderType(
        renderDoc: RenderableNavDoc?,
        type: RowRenderType
    ) {
        renderDocState = renderDoc
        // The doc is stored first because getRenderableNavDoc reads the field. A null doc throws
        // here unless getRenderableNavDoc is overridden. A grid doc switches the type to its cell
        // layout before the type is stored.
        if ((getRenderableNavDoc()!! as? DecoratedNavDoc)?.useGridLayout() == true) {
            type.renderCellLayout()
        } else {
            type.renderRowLayout()
        }

        this.rowRenderType = type
    }

    /**
     * Each view is looked up by id, and a missing id leaves the field null; bindRow and applyTheme
     * skip null fields.
     */
    open class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        var title: TextView? = itemView.findViewById(R.id.title)
        @JvmField
        var subtitle: TextView? = itemView.findViewById(R.id.subtitle)
        @JvmField
        var image: ImageView? = itemView.findViewById(com.pspdfkit.R.id.image)
        @JvmField
        var badge: TextView? = itemView.findViewById(R.id.badge)

        @JvmField
        var imageArrow: ImageView? = itemView.findViewById(R.id.image_arrow)
        @JvmField
        var backgroundImage: ImageView? = itemView.findViewById(R.id.backgroundImage)
        @JvmField
        var backgroundOverlay: View? = itemView.findViewById(R.id.backgroundOverlay)
        @JvmField
        var horizontalDivider: View? = itemView.findViewById(R.id.horizontalDivider)
    }

    companion object {

        protected const val TAG = "BaseRowInflater"

        /**
         * Shared by all inflaters and read on every themedRow call, so reassigning it changes
         * theming everywhere.
         */
        @JvmField
        var themeHelper: ThemeHelper = ThemeHelper.getInstance()

        @JvmStatic
        fun create(renderDoc: RowNavDoc): BaseRowInflater<*, *> {
            return renderDoc.inflater
        }

        @JvmStatic
        fun inflate2(coordinator: BaseRowInflater<*, *>, node: JsonNode?): ViewGroup {
            return coordinator.loadInto(node, null)
        }

        private fun createRootLayout(context: Context): ViewGroup {
            return LinearLayout(context)
                    .also {
                        val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.orientation = LinearLayout.VERTICAL
                        it.layoutParams = layoutParams
                    }
        }

        @JvmStatic
        fun bindRows(coordinator: BaseRowInflater<*, *>, parent: ViewGroup, rowInfos: List<BaseRowInfo?>) {
            @Suppress("UNCHECKED_CAST")
            val inflater = coordinator as BaseRowInflater<RowViewHolder, BaseRowInfo>

            // The whole group is hidden when there are no rows or when the first row's raw
            // "visible" value is Boolean false; the string "false" does not match.
            parent.visibility = if (rowInfos.isEmpty() ||
                    (rowInfos[0]?.rawData?.get("visible") == false)) View.GONE
                else View.VISIBLE

            var rowItem: BaseRowInfo?
            for (i in rowInfos.indices) {
                rowItem = rowInfos[i]
                // Child i is reused if it exists; otherwise a row is inflated from the render type
                // and appended.
                var row = parent.getChildAt(i)
                var holder: RowViewHolder
                if (row == null) {
                    row = inflater.inflateRow(parent)
                    parent.addView(row)

                    holder = inflater.createHolder(row)
                } else {
                    holder = inflater.createHolder(row)
                    // A reused row is themed both before and after binding, while a new row is
                    // themed only after binding.
                    inflater.applyTheme(holder, rowItem)
                }
                inflater.bindRow(holder, rowItem)
                inflater.applyTheme(holder, rowItem)
            }

            // Remove other rows
            var i = parent.childCount - 1
            val rowIndex = rowInfos.size
            while (i >= rowIndex) {
                parent.removeViewAt(i)
                i -= 1
            }
        }

        @JvmStatic
        fun bindNavEvents(coordinator: BaseRowInflater<*, *>, values: RenderValues?, context: Context?) {
            // Throws if no doc is stored. All of the doc's event specs are dispatched, not
            // row-specific ones, with the row's raw data as values and null as the second
            // argument.
            val doc: NavDoc = coordinator.getRenderableNavDoc()!!
            val navEventSpecs: ArrayList<NavEvent> = doc.navEventSpecs
            NavDomainOutputResolverImpl.dispatch(navEventSpecs, null, values, context)
        }

    }
}
