/*
 * Binds the open-source list: each ComponentLicense at its position fills one inflated row, and a
 * tap reports that row's component to the listener. Rows are built from R.layout.item_open_source,
 * and their text views are looked up once in the view holder.
 */
package com.prirero.android.attributions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.attributions.data.Component
import com.prirero.android.attributions.data.ComponentLicense

/**
 * One row per component: its name and version, and the name of its licence. A tap hands the
 * component to the listener.
 */
class OpenSourceRecyclerAdapter(
    private val items: List<ComponentLicense>,
    private val listener: OpenSourceAdapterListener
) : RecyclerView.Adapter<OpenSourceRecyclerAdapter.ViewHolder>() {

    interface OpenSourceAdapterListener {
        fun onClick(item: Component, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later on
         * bind.
         */
        val name: TextView = view.findViewById<TextView>(R.id.open_source_name)!!
        val license: TextView = view.findViewById<TextView>(R.id.open_source_license)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_open_source, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Empty parts are skipped: "lib" with version "1.2" reads "lib 1.2", and with an empty
        // version just "lib".
        holder.name.text = listOf(item.component.projectName, item.component.versionName)
            .filter { it.isNotEmpty() }.joinToString(" ")
        holder.license.text = item.licenseName
        // The position is read when tapped, so it is the row's current position, not the one at
        // bind time.
        holder.itemView.setOnClickListener { listener.onClick(item.component, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
