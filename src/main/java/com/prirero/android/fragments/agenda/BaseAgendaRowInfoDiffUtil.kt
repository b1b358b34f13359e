/*
 * Lets DiffUtil pair old and new agenda rows by id, then check each paired row for changes.
 */
package com.prirero.android.fragments.agenda

import androidx.recyclerview.widget.DiffUtil
import com.prirero.android.models.agenda.BaseAgendaRowInfo

class BaseAgendaRowInfoDiffUtil : DiffUtil.ItemCallback<BaseAgendaRowInfo>() {
    override fun areItemsTheSame(oldItem: BaseAgendaRowInfo, newItem: BaseAgendaRowInfo): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses BaseAgendaRowInfo's equals; DiffUtil calls this only for pairs whose ids already
     * matched.
     */
    override fun areContentsTheSame(oldItem: BaseAgendaRowInfo, newItem: BaseAgendaRowInfo): Boolean {
        return oldItem == newItem
    }
}
