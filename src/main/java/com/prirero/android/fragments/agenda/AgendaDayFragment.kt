/*
 * Shows one day of a paged agenda list inside a parent fragment that implements AgendaProvider,
 * which supplies the day's first page, summary text and empty-state data. onViewCreated restores
 * the day index and offline flag, binds the view, reuses or builds the paging adapter, themes the
 * views, registers the broadcast receiver and then calls subscribe. subscribe feeds the view
 * model's paging flow into the adapter, drives the progress bar and empty state from load states,
 * scrolls once to the current or next session, and refreshes on session content updates. The view
 * binding is cleared in onDestroyView, while the receiver stays registered until onDestroy.
 */
package com.prirero.android.fragments.agenda

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.FragmentAgendaListBinding
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import androidx.paging.LoadState
import common.AppHolder
import common.ErrorReporter
import app.ImageLoader
import common.LoadStateFooterAdapter
import app.Injection as ServiceLocator
import util.gone
import util.setVisibleOrGone
import util.show
import org.joda.time.LocalDate

class AgendaDayFragment: CoreFragment(R.layout.fragment_agenda_list) {

    companion object {
        const val KEY_AGENDA_DAY_INDEX = "AgendaDayFragment#AgendaDayIndex"
        const val IS_IN_OFFLINE_MODE = "AgendaDayFragment#IS_IN_OFFLINE_MODE"

        @JvmStatic
        fun newInstance(dayIndex: Int, isInOfflineMode: Boolean): AgendaDayFragment = AgendaDayFragment().apply {
            arguments = bundleOf(
                KEY_AGENDA_DAY_INDEX to dayIndex,
                "with_toolbar" to false,
                IS_IN_OFFLINE_MODE to isInOfflineMode
            )
        }
    }

    private var _binding: FragmentAgendaListBinding? = null
    /**
     * Valid only between bind in onViewCreated and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    internal val binding get() = _binding!!
    private val contrastModeHelper = ServiceLocator.contrastModeHelper

    override fun getViewName() = "agenda/calendar"
    /**
     * Placeholder values; onViewCreated always overwrites both before anything reads them.
     */
    private var agendaDayIndex: Int = -1
    private var isInOfflineMode: Boolean = true
    /**
     * Must be assigned before viewModel is first read, because the factory lambda below reads it;
     * onViewCreated sets it before subscribe touches viewModel.
     */
    private lateinit var firstPage: Map<String, Any>

    /**
     * The factory runs only on the first access of viewModel, so the parent lookup and firstPage
     * are captured once per view model.
     */
    private val viewModel: AgendaDayViewModel by viewModels(factoryProducer = {
        val parentProvider = requireParentFragment() as AgendaProvider
        AgendaDayViewModel.Factory(parentProvider, firstPage, isInOfflineMode)
    })

    /**
     * Kept on the fragment rather than the view, so it and its loaded pages survive view
     * recreation.
     */
    lateinit var pagingAdapter: AgendaDayRecyclerAdapter

    override fun setTitle() {}

    /**
     * All three actions refresh the list; "rowsUpdated" does so only when the intent carries a
     * "data" map extra.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            val data = intent.getSerializableExtra("data") as HashMap<*, *>?
            when (action) {
                "queryUpdated" -> pagingAdapter.refresh()
                "rowsUpdated" -> data?.let { pagingAdapter.refresh() }
                "slotUpdated" -> pagingAdapter.refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state wins whenever it exists; otherwise the arguments are read, and the !! fails
        // only when the fragment has no arguments at all.
        isInOfflineMode = savedInstanceState?.getBoolean(IS_IN_OFFLINE_MODE) ?: arguments?.getBoolean(IS_IN_OFFLINE_MODE)!!
        agendaDayIndex = savedInstanceState?.getInt(KEY_AGENDA_DAY_INDEX) ?: arguments?.getInt(KEY_AGENDA_DAY_INDEX)!!
        val parentProvider = parentFragment as AgendaProvider
        firstPage = parentProvider.getFirstPage(agendaDayIndex)

        _binding = FragmentAgendaListBinding.bind(view)

        // Builds the adapter only on the first view; recreated views reattach the existing one.
        if (!::pagingAdapter.isInitialized) {
            // Falls back to an empty summary when the parent is not a provider or returns null.
            val simpleDayInfo = (parentFragment as? AgendaProvider)?.getSimpleDayInfo(agendaDayIndex) ?: ""
            pagingAdapter = AgendaDayRecyclerAdapter(isInOfflineMode, simpleDayInfo.toString())
            pagingAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        }

        binding.recyclerView.adapter = pagingAdapter

        themeViews()

        // Unregistering first keeps repeated onViewCreated calls from stacking registrations of
        // the same receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, IntentFilter("queryUpdated"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, IntentFilter("rowsUpdated"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, IntentFilter("slotUpdated"))

        subscribe()
    }

    private fun subscribe() {
        binding.progressBar.show()
        // collectLatest cancels a pending submitData as soon as newer PagingData arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.flow.collectLatest {
                pagingAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.progressBar.setVisibleOrGone(loadStates.refresh is LoadState.Loading)
                // Scroll to the current or next session once, after the first load
                if (loadStates.refresh is LoadState.NotLoading && !listScrolled.getAndSet(true)) {
                    val targetId = findCurrentOrNextSessionId(pagingAdapter)
                    // Takes the last index whose id matches, or 0 when none does; matches at
                    // indices 3 and 7 give 7.
                    val position = pagingAdapter.snapshot().items.mapIndexedNotNull { index, item ->
                        if (item.id == targetId) index else null
                    }.maxOrNull() ?: 0

                    context?.let {
                        binding.recyclerView.scrollToPosition(position)
                        // Pulls the list back by 16 dp so the target row is not flush with the
                        // top; at density 3 that is 48 px.
                        binding.recyclerView.scrollBy(0, -(Resources.getSystem().displayMetrics.density * 16f).toInt())
                    }
                }
                if (loadStates.refresh is LoadState.Error) {
                    showNoData()
                } else {
                    hideNoData()
                }
            }
        }
        // Only updates that carry a "SESSIONS_UPDATE" entry trigger a refresh.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            ServiceLocator.contentUpdateManager.contentUpdatesFlow
                .mapNotNull { it.updates["SESSIONS_UPDATE"] }
                .onEach { pagingAdapter.refresh() }
                .launchIn(this)
        }
    }

    /**
     * Lives on the fragment, so the auto-scroll happens once per fragment instance, not once per
     * view.
     */
    private val listScrolled = AtomicBoolean(false)

    // Returns the id of the session running now, or else of the row before today's next session
    private fun findCurrentOrNextSessionId(adapter: AgendaDayRecyclerAdapter): String {
        val currentList = adapter.snapshot().items
        // Timestamps on rows are compared in seconds.
        val nowEpoch = System.currentTimeMillis()/1000
        val timedRows = currentList.filter { it.startTimestamp != null && it.endTimestamp != null }
        // A row is current when start <= now <= end, bounds included; with now 1000, rows
        // [900,1100] and [950,1050] both match and findLast picks the second.
        val currentEvent = timedRows.findLast { row ->
            val start = row.startTimestamp!!.toLong()
            val end = row.endTimestamp!!.toLong()
                !(nowEpoch > end || start > nowEpoch)
        }
        if (currentEvent != null) {
            return currentEvent.id
        }
        val today = LocalDate(nowEpoch*1000)
        // First timed row that starts later than now on a date with the same day of year as today.
        val targetIndex = timedRows.indexOfFirst { row ->
            val start = row.startTimestamp!!.toLong()
            val date = LocalDate(start * 1000L)
            date.dayOfYear == today.dayOfYear && start > nowEpoch
        }
        if (targetIndex < 0) {
            // No upcoming session today, so the caller's position lookup falls back to 0.
            return ""
        }
        // Identity search maps the filtered row back to its index in the full list, which may
        // include untimed rows.
        val listIndex = currentList.indexOfFirst { it === timedRows[targetIndex] }
        // Returns the row just before the target, clamped at 0: a target at list index 5 yields
        // the id at index 4, one at index 0 yields its own id.
        return currentList[max(0, listIndex - 1)].id
    }

    override fun onResume() {
        super.onResume()

        when(val parentView = parentFragment) {
            is AgendaNavFragment -> {
                // Leaves room for the parent's filter chip: 80 dp when it is visible, else 8 dp,
                // e.g. 160 or 16 px at density 2.
                val footerSpace = if (parentView.isFilterChipVisible) 80 else 8
                binding.recyclerView.setPadding(0, 0, 0, (footerSpace * Resources.getSystem().displayMetrics.density).toInt())
            }
        }
    }

    private fun themeViews() {
        val navDirectives = navThemeDirectives

        binding.noDataDescription.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        Themer.applyStyle(
            "list",
            binding.recyclerView,
            navDirectives,
            ContrastModeColor.Background3
        )

        Themer.applyProgressBarStyle(
            "navigation_bar",
            binding.progressBar,
            navDirectives
        )
    }

    internal fun showNoData() {
        // Does nothing when there is no parent fragment.
        val parentProvider = parentFragment as AgendaProvider? ?: return
        val emptyStateData = parentProvider.emptyStateData!!
        val icon = emptyStateData.icon
        if (icon != null) {
            val imageUrl: String
            try {
                // Absolute URLs and paths starting with '/' are used as is; anything else is
                // joined to the event's node URL. Any exception, such as an empty icon failing
                // get(0), is reported and ends the method before the list is hidden.
                imageUrl = if (icon.contains("://") || icon.get(0) == '/') icon else ServiceLocator.provideEventRepository().event.nodeUrl + '/' + icon
            }
            catch(e: Exception) {
                ErrorReporter.report(e)
                return
            }


            ImageLoader.loadImageWithListener(imageUrl, binding.noDataImage, object : ImageLoader.ImageLoadListener() {
                override fun onLoadingFailed(exception: Exception?) {
                    binding.noDataImage.gone()
                }

                override fun onLoadingComplete(resource: Drawable?) {
                    binding.noDataImage.show()
                    binding.noDataImage.setImageBitmap(resource!!.toBitmap())
                    // Tints the image only when the contrast appearance is not the default.
                    if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                        ImageViewCompat.setImageTintList(binding.noDataImage, ColorStateList.valueOf(contrastModeHelper.color(ContrastModeColor.Foreground2)))
                    }
                }
            }
            )
        } else {
            binding.noDataImage.gone()

        }

        // The label is shown, translated, only when it is non-empty; a null or empty label hides
        // the description.
        emptyStateData.label?.takeIf { it.isNotEmpty() }?.let {
            Themer.applyTextStyle(null, binding.noDataDescription, NullNode.instance, ContrastModeColor.Foreground1)
            binding.noDataDescription.show()
            binding.noDataDescription.text = trHelper.translateStatic(parentProvider.emptyStateData!!.label)
        } ?: run {
            binding.noDataDescription.gone()
        }
        // Hiding the list last lets the empty-state views take its place; hideNoData reverses
        // this.
        binding.recyclerView.gone()
    }

    internal fun hideNoData() {
        binding.recyclerView.show()
        binding.noDataImage.gone()
        binding.noDataDescription.gone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_AGENDA_DAY_INDEX, agendaDayIndex)
        outState.putBoolean(IS_IN_OFFLINE_MODE, isInOfflineMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // LocalBroadcastManager is a per-application singleton, so the application context reaches
        // the same instance the receiver was registered with.
        LocalBroadcastManager.getInstance(AppHolder.getContext()).unregisterReceiver(updateReceiver)
    }
}
