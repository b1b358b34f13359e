/*
 * Adapts a navigation document's rows for a ListView, rendering each row with the inflater the
 * document supplies and the theme directives looked up for it. addAll passes incoming rows through
 * the processIncomingValues hook, keeps the result as originalValues and displays it. addAllToShow
 * displays rows without replacing originalValues. Automatic refresh is switched off in the
 * constructor and again after each notifyDataSetChanged, so callers change the list and then
 * notify explicitly.
 */
package com.prirero.android.adapters.listviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import app.BaseRowInflater as RowInflater

/**
 * Array adapter for ListView navigation views.
 */
open class BaseModelAdapter<ND> : ArrayAdapter<BaseRowInfo> where ND : RenderableNavDoc {
    protected var filteringFinishedListener: FilteringFinishedListener? = null
    protected lateinit var navDocument: ND

    /* the original values last passed to addAll, before any filtering */
    var originalValues: MutableList<BaseRowInfo> = ArrayList()
        protected set

    private constructor(
        context: Context, layout: Int, id: Int
    ) : super(context, layout, id)

    private constructor(context: Context, layout: Int, items: Array<BaseRowInfo>) : super(
        context,
        layout,
        0,
        items
    )

    private constructor(context: Context, items: List<*>) : super(context, 0)

    constructor(
        filteringFinishedListener: FilteringFinishedListener?,
        context: Context,
        navDocument: ND
    ) : super(context, 0) {
        this.filteringFinishedListener = filteringFinishedListener
        this.navDocument = navDocument
        // With notify-on-change off, add, addAll and clear do not refresh the list by themselves.
        setNotifyOnChange(false)
    }

    /**
     * Initialize adapter to be used to populate listwith values
     *
     * @param consumerGoodContext parent context
     * @param navDoc             navdocument to adapt
     */
    constructor(consumerGoodContext: Context, navDoc: ND) : this(
        null,
        consumerGoodContext,
        navDoc
    )

    /**
     * Initialize adapter to be used to populate listwith values
     *
     * @param consumerGoodContext parent context
     * @param navDoc             navdocument to adapt
     * @param items               items to be added
     */
    constructor(filteringFinishedListener: FilteringFinishedListener?,
                consumerGoodContext: Context,
                navDoc: ND,
                items: List<BaseRowInfo>) : this(filteringFinishedListener, consumerGoodContext, navDoc) {
        // Goes through the overridden addAll, so originalValues is set; this runs before any
        // subclass property initialisers, so an override of processIncomingValues must not rely on
        // subclass fields.
        addAll(items)
    }

    constructor(consumerGoodContext: Context, navDoc: ND, items: List<BaseRowInfo>) : this(
            null,
            consumerGoodContext,
            navDoc,
            items
    )

    public override fun addAll(collection: Collection<BaseRowInfo>) {
        // originalValues is replaced while the displayed list is appended to: addAll([a, b]) then
        // addAll([c]) shows a, b, c but leaves originalValues as [c].
        originalValues = processIncomingValues(collection)
        super.addAll(originalValues)
    }

    /**
     * Customizable rowinfo adjustments (bulk)
     */
    protected open fun processIncomingValues(collection: Collection<BaseRowInfo>): MutableList<BaseRowInfo> {
        // Copies into a new list so later changes to originalValues leave the caller's collection
        // alone.
        return ArrayList(collection)
    }

    protected open fun addAllToShow(collection: List<BaseRowInfo>) {
        super.addAll(collection)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val feed = getItem(position) as BaseRowInfo
        var v = convertView
        val inflater = navDocument.inflater
        val themeDirectives = navThemeDirectives

        var holder: RowInflater.RowViewHolder?
        // recycled rows skip decoration when the nav doc has no row theme override
        var skipDecoration = false
        // A new row gets its views inflated and a holder stored in its tag, which recycled rows
        // read back below.
        if (v == null) {
            inflater.node = themeDirectives
            v = inflater.inflateRow(parent)
            holder = inflater.createHolder(v)
            v.tag = holder
        } else {
            // Identity check: only the shared MissingNode instance counts as having no override.
            if (navDoc.rowThemeOverride === MissingNode.getInstance()) {
                skipDecoration = true
            }
            holder = v.tag as RowInflater.RowViewHolder
        }

        // Recycled rows also get the current directives, since only the new-row branch set them
        // above.
        inflater.node = themeDirectives
        inflater.bindRow(holder, feed)
        if (!skipDecoration) {
            inflater.applyTheme(holder, feed)
        }

        return v
    }

    protected open val navThemeDirectives: JsonNode
        get() {
            return ThemeHelper.getInstance().theme.getNav(navDoc)
        }

    public override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // ArrayAdapter.notifyDataSetChanged switches notify-on-change back on, so it is turned off
        // again to keep the explicit-notify rule.
        setNotifyOnChange(false)
    }

    fun destroy() {
        // Empties both the kept source rows and the displayed rows.
        originalValues.clear()
        clear()
    }

    override fun getItemId(position: Int): Long {
        // We always return position
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    protected open val navDoc: ND
        get() = navDocument

    companion object {
        protected const val TAG = "BaseModelAdapter"
    }
}
