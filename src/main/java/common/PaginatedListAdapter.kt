package common

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import o.Inflater

/**
 * The rows of a paged list, inflated and bound by the inflater of the doc's row type (as
 * app.NavDocRowAdapter binds a whole list), themed by the list's nav in the event theme. A tap
 * reports the row (null while its page is still a placeholder).
 */
class PaginatedListAdapter(private val navDoc: DecoratedNavDoc) :
    PagingDataAdapter<BaseRowInfo, Inflater.ViewHolder>(ItemDiffCallback) {

    interface OnItemClickListener {
        fun onItemClick(item: BaseRowInfo?)
    }

    var listener: OnItemClickListener? = null

    private val inflater: Inflater by lazy {
        navDoc.inflater.apply { nav = ThemeHelper.getInstance().theme.getNav(navDoc.id.orEmpty()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Inflater.ViewHolder =
        inflater.createHolder(inflater.inflateRow(parent))

    override fun onBindViewHolder(holder: Inflater.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            inflater.bindRow(holder, it)
            inflater.decorateRow(holder, it)
        }
        // Bound on each bind, so a reused view reports the row it now shows.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    /** Clearing the Glide request keeps a pending load from landing in the reused image view. */
    override fun onViewRecycled(holder: Inflater.ViewHolder) {
        super.onViewRecycled(holder)
        holder.image?.let {
            it.setImageBitmap(null)
            Glide.with(it.context).clear(it)
        }
    }

    /** Rows have no identity of their own, so every row counts as new and is bound again. */
    object ItemDiffCallback : DiffUtil.ItemCallback<BaseRowInfo>() {
        override fun areItemsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo) = false

        override fun areContentsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo) = false
    }
}
