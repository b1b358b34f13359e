package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/**
 * The rows of a paged list: each row's image, title and subtitle, styled by the list's nav in the
 * event theme. A tap reports the row (null while its page is still a placeholder).
 */
class PaginatedListAdapter(private val navDoc: DecoratedNavDoc) :
    PagingDataAdapter<BaseRowInfo, PaginatedListAdapter.RowHolder>(ItemDiffCallback) {

    interface OnItemClickListener {
        fun onItemClick(item: BaseRowInfo?)
    }

    var listener: OnItemClickListener? = null

    private val navNode: JsonNode by lazy { ThemeHelper.getInstance().theme.getNav(navDoc.id.orEmpty()) }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.image)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_img_double_text, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item?.title
        holder.subtitle.text = item?.subtitle
        Themer.themeTextView("title", holder.title, navNode, ContrastModeColor.Foreground1)
        Themer.themeTextView("subtitle", holder.subtitle, navNode, ContrastModeColor.Foreground2)
        Glide.with(holder.image).load(item?.image).into(holder.image)
        // Bound on each bind, so a reused view reports the row it now shows.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    /** Rows have no identity of their own, so every row counts as new and is bound again. */
    object ItemDiffCallback : DiffUtil.ItemCallback<BaseRowInfo>() {
        override fun areItemsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo) = false

        override fun areContentsTheSame(oldItem: BaseRowInfo, newItem: BaseRowInfo) = false
    }
}
