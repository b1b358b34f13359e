/*
 * Generic RecyclerView adapter whose nav document supplies the row inflater that creates, binds
 * and themes each row. Before each use it sets the nav theme directive on the inflater; that
 * directive is loaded once from ThemeHelper and then cached. Rows live in a mutable list. The item
 * count and binding use visibleList, which subclasses can narrow, while isEmpty and
 * getInitialValues look at the full list.
 */
package com.prirero.android.adapters.recyclerviews

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

import app.BaseRowInflater as RowInflater

@Suppress("MemberVisibilityCanPrivate")
open class ListRecyclerAdapter<ND : RenderableNavDoc, VH : RowInflater.RowViewHolder, I : BaseRowInfo> constructor(@JvmField protected var navDoc: ND) : RecyclerView.Adapter<VH>() {

    @JvmField
    protected var list: MutableList<I> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var navThemeDirective: JsonNode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater =  navDoc.getInflater()
        // The directive is set again before every use, so the inflater works with this adapter's
        // theme whichever instance getInflater returns.
        inflater.node = getNavThemeDirectives()
        // Unchecked cast: the inflater of the nav document must create holders of type VH.
        return inflater.createHolder(inflater.inflateRow(parent)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        visibleList[position].let { rowInfo ->
            val inflater = navDoc.getInflater()
            inflater.node = getNavThemeDirectives()
            inflater.bindRow(holder, rowInfo)
            inflater.applyTheme(holder, rowInfo)
            // A listener is attached only if one is set at bind time. Rows bound before
            // setOnItemClickListener get it on their next bind.
            itemClickListener?.let { clickListener ->
                holder.itemView.setOnClickListener { clickListener.onItemClick(rowInfo) }
            }
        }
    }

    override fun getItemCount(): Int {
        return visibleList.size
    }

    /**
     * A null theme result is not cached, so the lookup runs again on the next call.
     */
    protected open fun getNavThemeDirectives(): JsonNode? {
        if (navThemeDirective == null)
            navThemeDirective = ThemeHelper.getInstance().theme.getNav(navDoc)
        return navThemeDirective
    }

    /**
     * Getter for navigation document
     *
     */
    fun getNavDoc(): ND {
        return navDoc
    }

    val isEmpty: Boolean
        get() = list.isEmpty()

    /**
     * Does not call notifyDataSetChanged; callers must refresh the view after clear or addAll.
     */
    open fun clear() {
        list.clear()
    }

    open fun addAll(elements: List<@JvmSuppressWildcards I>) {
        list.addAll(elements)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    open val visibleList: List<I>
        get() = list

    /**
     * Returns the backing list itself rather than a copy, so it reflects later clear and addAll
     * calls.
     */
    fun getInitialValues(): List<I> {
        return list
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: BaseRowInfo)
    }
}
