/*
 * Shows filter groups in an expandable list and lets the user pick options, keeping the working
 * selection in the view model's filters map. Each edit copies that map into uiState, and
 * handleState redraws the adapter from every value collected from state. A tap on a group header
 * clears that group, and a tap on a child toggles one option. Done writes the selection into
 * filtersController's options under dsPath, Clear all resets that key, and both then pop back. The
 * view model is built from navDoc, which bundleFromNavDoc packs under "nav_doc".
 */
package com.prirero.android.fragments.paginatedlist.filters

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prirero.android.R
import com.prirero.android.databinding.FragmentRemoteFilterBinding
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc
import kotlinx.coroutines.flow.update
import app.Injection
import o.OptionSet as FilterSelection
import o.FilterExpandableListAdapter as RemoteFiltersAdapter
import o.FilterState as RemoteFiltersState
import o.FiltersViewModel as RemoteFiltersViewModel
import util.setVisibleOrGone

class RemoteFiltersFragment : NavFrg<NavDoc>(
    R.layout.fragment_remote_filter) {

    private var _binding: FragmentRemoteFilterBinding? = null
    /**
     * Throws once _binding is null, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: RemoteFiltersViewModel by viewModels { RemoteFiltersViewModel.Factory(navDoc) }

    /**
     * Created once per fragment and kept across view recreations, which is why onDestroyView drops
     * its click callbacks.
     */
    private val filtersAdapter: RemoteFiltersAdapter by lazy { RemoteFiltersAdapter(contrastModeHelper) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        clearMenu()
        super.onCreateOptionsMenu(menu, inflater)
        inflateActionBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true) //for toolbar menu
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun handleState(state: RemoteFiltersState) {
        binding.loadingProgressBar.setVisibleOrGone(state.isLoading)

        // Both lists come from map entries, so group order follows the maps' iteration order, and
        // one notifyDataSetChanged redraws after both are set.
        filtersAdapter.checkedItems = state.selected.entries.toList()
        filtersAdapter.groups = state.available.entries.toList()
        filtersAdapter.notifyDataSetChanged()

        // Runs on every emitted state with expandAll set, expanding groups 0 through groupCount -
        // 1.
        if (state.expandAll) {
            repeat(filtersAdapter.groupCount) {
                binding.filtersList.expandGroup(it)
            }
        }
    }

    private fun inflateActionBar() {
        // With no menu returned, no items are wired.
        val menu = inflateMenu(R.menu.filters_menu) ?: return

        menu.findItem(R.id.menu_done).run {
            title = Injection.provideTrHelper().tr("general.done")
            setOnMenuItemClickListener {
                val stateHolder = viewModel.filtersController
                val filterKey = viewModel.dsPath
                // The update swaps in a copy of the whole options map with only this dsPath entry
                // replaced, so selections stored under other paths stay.
                val selection = FilterSelection(viewModel.filters)
                stateHolder.mutableOptions.update { current ->
                    current.toMutableMap().apply { put(filterKey, selection) }
                }
                saveFiltersAndPopBack()
                true
            }
        }

        menu.findItem(R.id.menu_clear_all).run {
            title = Injection.provideTrHelper().tr("filters.clear_all")
            setOnMenuItemClickListener {
                // Clears the local selection, then resets the controller only for this dsPath.
                viewModel.filters = mutableMapOf() //reset filters
                viewModel.filtersController.resetOptions(viewModel.dsPath)
                saveFiltersAndPopBack()
                true
            }
        }

        Themer.applyTheme(menu, ContrastModeColor.Primary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRemoteFilterBinding.bind(view)

        themeUIForContrastMode(binding)

        binding.filtersList.setAdapter(filtersAdapter)
        // Stores an empty list rather than removing the key, so a later child tap in this group
        // takes the toggle branch.
        filtersAdapter.onGroupClick = { groupId ->
            viewModel.filters[groupId] = emptyList()
            viewModel.uiState.update { state ->
                state.copy(selected = viewModel.filters.toMutableMap())
            }
        }

        // Toggle example: group with [1, 2], tapping 2 gives [1] and tapping 3 gives [1, 3];
        // toMutableList works on a copy that is then stored back.
        filtersAdapter.onChildClick = { groupId, optionId ->
            viewModel.isDirty = true

            val options = viewModel.filters[groupId]?.toMutableList()

            if (options == null) { //nothing selected in this group yet
                // The first pick in a group starts a one-item list.
                viewModel.filters[groupId] = listOf(optionId)
                viewModel.uiState.update { state ->
                    state.copy(selected = viewModel.filters.toMutableMap())
                }
            } else {
                if (options.contains(optionId)) {
                    options.remove(optionId)
                } else {
                    options.add(optionId)
                }

                viewModel.filters[groupId] = options
                // A fresh map copy goes into state, so later edits to filters do not change a map
                // already emitted.
                viewModel.uiState.update { state ->
                    state.copy(selected = viewModel.filters.toMutableMap())
                }
            }
        }

        // Collects only while the view is started, so handleState does not reach the binding after
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state -> handleState(state) }
        }
    }

    override fun onDestroyView() {
        _binding = null
        filtersAdapter.apply {
            onGroupClick = null
            onChildClick = null
        }
        super.onDestroyView()
    }

    /**
     * The menu handlers have already written or reset the selection, so this step only leaves the
     * screen.
     */
    private fun saveFiltersAndPopBack() {
        findNavController().popBackStack()
    }

    private fun themeUIForContrastMode(binding: FragmentRemoteFilterBinding) {
        // Default appearance keeps the layout colours; any other mode paints both container and
        // list with Background3, falling back to black.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            binding.filtersCL.setBackgroundColor(
                contrastModeHelper.color(ContrastModeColor.Background3, Color.BLACK))
            binding.filtersList.setBackgroundColor(
                contrastModeHelper.color(ContrastModeColor.Background3, Color.BLACK))
        }
    }

    companion object {
        @JvmStatic
        fun bundleFromNavDoc(navDoc: NavDoc) = bundleOf("nav_doc" to navDoc)
    }
}
