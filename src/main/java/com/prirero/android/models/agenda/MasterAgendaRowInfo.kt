/*
 * Models an agenda row that expands in place to show its child slot rows, building their views on
 * demand inside its own row view. Jackson fills the expanded flag and the slot data source from
 * JSON. bindToViewHolder resets the view for this row, tags the child list with this row and
 * restores the open or closed state. onClick and displaySlotRows either inflate cached children or
 * fall back to loadSlotsFromDs. That loader fetches the children in a coroutine, caches them in
 * inlineRows and changes the view only while the list tag still points to this row. A row counts
 * as live when it or any cached child is live.
 */
package com.prirero.android.models.agenda

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.module.kotlin.convertValue
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.RowAgendaMasterBinding
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.DataSource
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.Injection as AppInjector
import o.CallDispatcher
import o.ModalBottomSheetValue
import shared.CallContext
import util.gone
import util.setVisibleOrGone

class MasterAgendaRowInfo : BaseAgendaRowInfo() {

    /**
     * Day string from the most recent bind, passed to every child bind and to session details; an
     * empty string is used if the row was never bound.
     */
    private var simpleDayInfo: String? = null

    /**
     * Lives on the model, not the view, so a recycled holder reopens or closes to match on the
     * next bind; a failed load clears it.
     */
    @set:JsonProperty("expanded")
    var expanded: Boolean = false

    // populated once the slot rows have been loaded in loadSlotsFromDs
    var inlineRows: List<BaseAgendaRowInfo>? = null
        private set

    /**
     * Filled only from the JSON key "in_slots_ds"; loadSlotsFromDs asserts it non-null on its
     * data-source branch, so a row without it throws there.
     */
    private var slotDs: DataSource? = null

    private var binding: RowAgendaMasterBinding? = null

    @JsonProperty("in_slots_ds")
    fun setSlotDs(slotDs: DataSource?) {
        this.slotDs = slotDs
    }

    override fun bindToViewHolder(
        holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder,
        simpleDayInfo: String,
    ) {
        // Only master holders expose a RowAgendaMasterBinding; any other holder is left untouched.
        if (holder !is AgendaDayRecyclerAdapter.MasterAgendaViewHolder) {
            return
        }

        this.simpleDayInfo = simpleDayInfo
        val row = holder.binding

        row.trackBorderGroup.setVisibleOrGone(expanded)
        row.liveIndicator.liveIndicatorTv.text = AppInjector.provideTrHelper().translate("agenda_discover.live")
        row.liveIndicator.root.setVisibleOrGone(isLive())
        row.startTime.text = start
        row.endTime.setVisibleOrGone(!end.isNullOrEmpty())
        row.endTime.text = end
        row.title.text = title
        row.title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        hideSubtitleIfNullOrEmpty(row)
        // Clears children left by whichever row this recycled view showed before.
        row.list.removeAllViews()
        // The list view is tagged with the row it currently shows. A load for the row this holder
        // showed before no longer resets its progress bar and arrow, so they are reset here.
        row.list.tag = this
        row.progressBar.visibility = View.GONE
        row.expandCollapse.visibility = View.VISIBLE

        // Expanded with a cached list rebuilds the children at once; expanded with none cached
        // starts a load through displaySlotRows.
        if (expanded)  {
            row.expandCollapse.rotation = 180f
            displaySlotRows(inlineRows, row)
        } else {
            row.expandCollapse.rotation = 0f
            hideSlots(row)
        }

        row.progressBar.indeterminateDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

        themeForContrastMode(row)

        this.binding = row
    }

    /**
     * Only the dark appearance recolors the borders, divider and container; the text themes apply
     * in every appearance, Foreground1 for the title and Foreground2 for the rest.
     */
    private fun themeForContrastMode(binding: RowAgendaMasterBinding) {
        val contrastModeHelper = AppInjector.contrastModeHelper

        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark) {
            listOf(
                binding.horizontalDivider,
                binding.leftTrackBorder,
                binding.rightTrackBorder,
                binding.topTrackBorder
            ).forEach { view ->
                view.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background2))
            }
            binding.rowAgendaContainer.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background1))
        }

        Themer.applyTextTheme(null, binding.startTime, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextTheme(null, binding.endTime, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextTheme(null, binding.subtitle, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextTheme(null, binding.title, NullNode.instance, ContrastModeColor.Foreground1)
    }

    private fun hideSubtitleIfNullOrEmpty(row: RowAgendaMasterBinding) {
        if (subtitle.isNullOrEmpty()) {
            row.subtitle.visibility = View.GONE
        } else {
            row.subtitle.visibility = View.VISIBLE
            row.subtitle.text = subtitle
        }
    }

    /**
     * Expanding shows the borders only when children are already cached, since a load decides them
     * later; collapsing animates the arrow back to 0 degrees.
     */
    fun onClick(binding: RowAgendaMasterBinding) {
        if (!expanded) {
            binding.trackBorderGroup.setVisibleOrGone(!inlineRows.isNullOrEmpty())
            expanded = true
            displaySlotRows(inlineRows, binding)
        } else {
            expanded = false
            binding.trackBorderGroup.gone()
            binding.expandCollapse.visibility = View.VISIBLE
            binding.expandCollapse.animate().rotation(0f).setInterpolator(AccelerateDecelerateInterpolator())

            hideSlots(binding)
        }
    }

    private fun hideSlots(row: RowAgendaMasterBinding) {
        row.list.removeAllViews()
    }

    private fun displaySlotRows(
        agendaRows: List<BaseAgendaRowInfo>?,
        binding: RowAgendaMasterBinding,
    ) {
        // A null and an empty list are treated alike, so an empty cached result queries again on
        // each expand.
        if (agendaRows == null || agendaRows.isEmpty()) {
            loadSlotsFromDs(binding)
        } else {
            binding.list.removeAllViews()
            agendaRows.forEach { agendaRow ->
                val agendaRowType = AgendaRowType.fromTypeString(agendaRow.rowType)
                val viewHolder = AgendaRowType.fromViewType(agendaRowType.viewType).createViewHolder(binding.list)
                val simpleDay = simpleDayInfo ?: ""
                agendaRow.bindToViewHolder(viewHolder, simpleDay)
                viewHolder.itemView.setOnClickListener {
                    // A nested master row toggles its own children in place, recursing through
                    // onClick, instead of navigating.
                    when (viewHolder) {
                        is AgendaDayRecyclerAdapter.MasterAgendaViewHolder -> {
                            (agendaRow as MasterAgendaRowInfo).onClick(viewHolder.binding)
                        }

                        else -> {
                            val dispatchArgs = arrayOfNulls<Any>(1)
                            dispatchArgs[0] = CallContext.current()
                            // When the dispatch returns true, each action map is copied and run
                            // against the fragment that owns the item view, and a row with null
                            // actions does nothing; when false, session details open with the row
                            // and day in the bundle.
                            if (CallDispatcher.dispatch(dispatchArgs, 1141317930, -1141317930, System.identityHashCode(dispatchArgs[0])) as Boolean) {
                                agendaRow.actions?.forEach { ModalBottomSheetValue.fromMap(HashMap(it)).toFunction().execute(FragmentManager.findFragment(viewHolder.itemView)) }
                            } else {
                                val args = Bundle()
                                val day = simpleDayInfo ?: ""
                                args.putParcelable("ARGS_SESSION_DETAILS", SessionDetailsFragment.fromAgendaRow(agendaRow, day))
                                Navigation.findNavController(viewHolder.itemView).navigate(R.id.to_fragment_session_details, args)
                            }
                        }
                    }
                }
                binding.list.addView(viewHolder.itemView)
            }

            // Turns the arrow to 180 degrees to show the open state once children are in place.
            binding.expandCollapse.animate()
                .rotation(180f)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }
    }

    private fun loadSlotsFromDs(binding: RowAgendaMasterBinding) {
        // The spinner replaces the arrow until the coroutine below settles one way or the other.
        binding.progressBar.visibility = View.VISIBLE
        binding.expandCollapse.visibility = View.INVISIBLE
        AppInjector.appScope.launch {
            val dispatchArgs = arrayOfNulls<Any>(1)
            dispatchArgs[0] = CallContext.current()
            // False reads the offline agenda, asserting it non-null; a missing id or an entry that
            // is not a list yields null. True loads from slotDs, where catch swallows errors, so
            // firstOrNull gives null.
            val list = if (!(CallDispatcher.dispatch(dispatchArgs, 1141317930, -1141317930, System.identityHashCode(dispatchArgs[0])) as Boolean)) {
                // track sessions stored with the offline agenda
                val offlineSessions = AppInjector.provideEventRepository().event.offlineAgenda!!["trackSessions"] as? Map<*, *>
                (offlineSessions?.get(id) as? List<*>)?.let {
                    val om = ObjectMapperFactory.getObjectMapper()
                    om.convertValue<List<BaseAgendaRowInfo>>(it)
                }
            } else {
                SourceLoader.forDataSource(slotDs!!)
                    .load<List<BaseAgendaRowInfo>>()
                    .catch { }
                    .firstOrNull()
            }

            // A null list collapses the row again and restores the arrow, so a later expand
            // queries again.
            list?.also {
                // Cached even when the view now shows another row, so the next bind of this row
                // displays the children without reloading.
                inlineRows = it
                if (binding.list.tag !== this@MasterAgendaRowInfo) return@also
                binding.liveIndicator.root.setVisibleOrGone(isLive())
                binding.progressBar.visibility = View.GONE
                binding.expandCollapse.visibility = View.VISIBLE
                // A collapse during the load keeps the data but leaves it hidden.
                if (!expanded) return@also
                binding.trackBorderGroup.setVisibleOrGone(!inlineRows.isNullOrEmpty())
                binding.expandCollapse.animate().rotation(180f).setInterpolator(AccelerateDecelerateInterpolator())
                // An empty result leaves the arrow open with nothing listed.
                if (it.isNotEmpty()) {
                    displaySlotRows(inlineRows, binding)
                }
            } ?: run {
                // Cleared even when the view has moved on, so this row next binds collapsed.
                expanded = false
                if (binding.list.tag === this@MasterAgendaRowInfo) {
                    binding.trackBorderGroup.gone()
                    binding.progressBar.visibility = View.GONE
                    binding.expandCollapse.visibility = View.VISIBLE
                    binding.expandCollapse.animate().rotation(0f).setInterpolator(AccelerateDecelerateInterpolator())
                }
            }
        }
    }

    /**
     * Before the children load only the row's own state counts; afterwards one live child, for
     * example one of three, makes the row live.
     */
    override fun isLive(): Boolean =
        super.isLive() || (inlineRows ?: emptyList()).any { it.isLive }

    companion object {
        /**
         * Fixed serialization version number for this class.
         */
        private const val serialVersionUID: Long = -9032894892149478369
    }
}
