package app

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil as DiffSupport
import androidx.paging.PagingDataAdapter as BaseListAdapter
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import app.BaseRowInflater as RowInflater

/**
 * Row adapter that inflates the rows declared in the Navdoc navigation.
 *
 *  @property navDoc: navigation data model.
 *  @property rowClickListener: callback to retrieve clicked row.
 *  @property cachedNode: nav node cache to avoid doc lookup.
 *  @constructor creates an adapter that inflates rows declared in Navdoc.
 */


class NavDocRowAdapter(private val navDoc: DecoratedNavDoc) :
    BaseListAdapter<BaseRowInfo, RowInflater.RowViewHolder>(ItemDiffCallback) {

    var rowClickListener: RowClickListener? = null
    private var cachedNode: JsonNode? = null

    override fun onBindViewHolder(holder: RowInflater.RowViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val inflater = navDoc.inflater
        inflater?.node = navNode()
        inflater?.bindRow(holder, item)
        inflater?.applyTheme(holder, item)
        setIp(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowInflater.RowViewHolder {
        // Creating holders needs navDoc.inflater to be non-null; binding skips a null inflater.
        val inflater = navDoc.inflater!!
        inflater.node = navNode()
        val rowView = inflater.inflateRow(parent)
        return inflater.createHolder(rowView)
    }

    /**
     * Clearing the Glide request keeps a pending load from landing in the reused icon view.
     */
    override fun onViewRecycled(holder: RowInflater.RowViewHolder) {
        super.onViewRecycled(holder)
        holder.image?.let {
            it.background = null
            it.setImageBitmap(null)
            Glide.with(it.context).clear(it)
        }
    }

   private fun setIp(holder: RowInflater.RowViewHolder, rowInfo: BaseRowInfo) {
        // The click is bound on each bind, so a reused view reports the row it now shows.
        rowClickListener?.let { ip ->
            holder.itemView.setOnClickListener { ip.onRowClick(rowInfo) }
        }
    }

    /**
     * The theme lookup runs once per adapter; a null result is not kept, so the lookup repeats
     * until a node is found.
     */
    private fun navNode(): JsonNode? {
        if (cachedNode == null) {
            cachedNode = ThemeHelper.getInstance().theme.getNav(navDoc.id.orEmpty())
        }

        return cachedNode
    }

    /**
     * Both checks return false, so every submitted list counts as all-new rows and each row is
     * rebound.
     */
    object ItemDiffCallback : DiffSupport.ItemCallback<BaseRowInfo>() {
        override fun areItemsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo): Boolean {
            return false
        }
    }

    /**
     * Callback used to associate row action to clicked row.
     */
    interface RowClickListener {
        fun onRowClick(rowInfo: BaseRowInfo)
    }
}
