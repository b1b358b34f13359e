/*
 * Feeds paged agenda rows for one day into a RecyclerView, using the layout resource id of each
 * row as its view type. getItemViewType picks that layout from the row's rowType, and
 * onCreateViewHolder inflates it and wraps it in the matching holder class. Binding is left to the
 * row itself, which gets the day string. A click toggles a master row, opens session details when
 * offline, or otherwise runs the row's actions.
 */
package com.prirero.android.adapters.recyclerviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.prirero.android.R
import com.prirero.android.databinding.RowAgendaBannerBinding
import com.prirero.android.databinding.RowAgendaMasterBinding
import com.prirero.android.databinding.RowAgendaRegularBinding
import com.prirero.android.fragments.agenda.BaseAgendaRowInfoDiffUtil
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.MasterAgendaRowInfo
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment

import o.ModalBottomSheetValue

class AgendaDayRecyclerAdapter(private val isInOfflineMode: Boolean, private val simpleDayInfo: String) : PagingDataAdapter<BaseAgendaRowInfo, AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder>(BaseAgendaRowInfoDiffUtil()) {

    interface AgendaBinder {
        fun bindToViewHolder(holder: BaseAgendaRowViewHolder, simpleDayInfo: String)
    }

    open class BaseAgendaRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RegularAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaRegularBinding = RowAgendaRegularBinding.bind(itemView)
    }

    class MasterAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaMasterBinding = RowAgendaMasterBinding.bind(itemView)
    }

    class BannerAgendaViewHolder(itemView: View) : BaseAgendaRowViewHolder(itemView) {
        val binding: RowAgendaBannerBinding = RowAgendaBannerBinding.bind(itemView)
    }

    /**
     * Any rowType other than "master" or "banner" gets the regular layout.
     */
    override fun getItemViewType(position: Int): Int {
        val rowInfo = getItem(position) as BaseAgendaRowInfo
        return when (rowInfo.rowType) {
            "master" -> R.layout.row_agenda_master
            "banner" -> R.layout.row_agenda_banner
            else -> R.layout.row_agenda_regular
        }
    }

    /**
     * The view type is already the layout id, so it is inflated directly. This when must stay in
     * step with getItemViewType, or a layout would be wrapped in the wrong holder and its binding
     * would fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAgendaRowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.row_agenda_banner -> BannerAgendaViewHolder(view)
            R.layout.row_agenda_master -> MasterAgendaViewHolder(view)
            else -> RegularAgendaViewHolder(view)
        }
    }

    /**
     * Holders are recycled, so the click listener is set again on every bind. Each new listener
     * replaces the old one and holds the row of this bind.
     */
    override fun onBindViewHolder(holder: BaseAgendaRowViewHolder, position: Int) {
        getItem(position)!!.let { rowInfo ->
            rowInfo.bindToViewHolder(holder, simpleDayInfo)
            holder.itemView.setOnClickListener {
                // The master check comes first, so master rows never navigate, even in offline
                // mode. The cast expects every row whose type is "master" to be a
                // MasterAgendaRowInfo.
                if (holder is MasterAgendaViewHolder) {
                    (rowInfo as MasterAgendaRowInfo).onClick(holder.binding)
                } else if (isInOfflineMode) {
                    val args = Bundle().apply {
                        // The session details destination reads its data from this key, built from
                        // the row and the day string.
                        putParcelable("ARGS_SESSION_DETAILS", SessionDetailsFragment.fromAgendaRow(rowInfo, simpleDayInfo))
                    }
                    Navigation.findNavController(holder.itemView).navigate(R.id.to_fragment_session_details, args, null)
                } else {
                    // When actions is null, a click does nothing. Each action map is copied into a
                    // HashMap, converted, and executed with the fragment that hosts the row view.
                    rowInfo.actions?.forEach {
                        ModalBottomSheetValue.fromMap(HashMap(it)).toFunction().execute(FragmentManager.findFragment(holder.itemView))
                    }
                }
            }
        }
    }
}
