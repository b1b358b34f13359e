package com.prirero.android.fragments.agenda

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.R
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.AgendaNavDoc
import shared.AgendaNavView
import shared.AppContextProvider
import shared.ErrorLogger
import shared.FilterEvents
import shared.KeyboardUtils
import shared.MenuItemHelper

class AgendaNavFragment : NavFragment<AgendaNavDoc, AgendaNavView>(),
    FilterEvents.Listener, AgendaProvider {

    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var searchText: String? = null

    // filtering
    private var filtersMenuItem: MenuItem? = null
    private var filterCategories: ArrayList<FilterCategory>? = null

    val isFilterChipVisible: Boolean
        get() = navView?.filterBar?.filterChip?.visibility == View.VISIBLE

    /**
     * Every assignment refreshes the filter icon, so this needs filtersMenuItem to have been set
     * by setNavMenu first.
     */
    private var numberOfSelectedFilters = 0
        private set(value) {
            field = value
            updateFiltersMenuIconStatus()
        }

    override fun setNavMenu() {
        inflateMenu(R.menu.list_nav_options)?.let {
            val filterItem = it.findItem(R.id.menu_filtering_trigger)
            filtersMenuItem = filterItem

            if (isFilterable()) {
                filterItem.setOnMenuItemClickListener {
                    // Filters are loaded on the first tap and reused from filterCategories
                    // afterwards.
                    if (filterCategories == null) {
                        loadFiltersFromDs { showFiltersFragment() }
                    } else showFiltersFragment()
                    // Returning false leaves the menu item's normal handling in place.
                    false
                }
                updateFiltersMenuIconStatus()
                Themer.tintMenuItem(filterItem, ContrastModeColor.Primary)
            } else {
                filterItem.isVisible = false
            }

            val searchMenuItem = it.findItem(R.id.menu_search)
            searchItem = searchMenuItem
            if (searchMenuItem == null) return@let
            searchMenuItem.isVisible = !isInOfflineMode
            searchItem!!.title = trHelper.translate("general.search")

            initSearchView()
        }
    }

    private fun updateFiltersMenuIconStatus() {
        if (numberOfSelectedFilters > 0) {
            filtersMenuItem!!.setIcon(R.drawable.ic_filter_selected)
        } else {
            filtersMenuItem!!.setIcon(R.drawable.ic_filter_unselected)
        }
    }

    fun initSearchView() {
        searchView = MenuItemHelper.getActionView(searchItem) as SearchView

        Themer.tintSearchView(searchView, ContrastModeColor.Primary)

        searchView!!.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_FILTER)
        val imeOptions = searchView!!.setCurrentDocument.imeOptions
        // Stops the keyboard from opening its full-screen editor over the list.
        searchView!!.setImeOptions(imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI)

        // The filter icon is hidden while search is open and comes back on close only if filtering
        // is still allowed.
        searchView!!.setOnSearchClickListener {
            hideFilterMenuItem()
        }

        searchView!!.setOnCloseListener {
            if (isFilterable()) showFilterMenuItem()
            KeyboardUtils.hideKeyboard(AppContextProvider.instance.getContext().applicationContext, searchView)
            // Returning false keeps SearchView's default close behaviour of clearing and
            // collapsing.
            false
        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // once a non-empty query is cleared, show the unfiltered results again
                if (newText.isEmpty() && searchText != null && searchText!!.isNotEmpty()) {
                    searchText = newText
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            narrowResults()
                        },
                        20L
                    )
                }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                KeyboardUtils.hideKeyboardFromFocus(activity)
                searchText = query
                narrowResults()
                searchView!!.clearFocus()
                // Returning true marks the submit as handled, so SearchView skips its default
                // search action.
                return true
            }
        })

        // Restores an earlier query after the menu is re-inflated, without submitting it, expanded
        // but unfocused so the keyboard stays closed.
        if (!TextUtils.isEmpty(searchText)) {
            searchView!!.setQuery(searchText, false)
            searchView!!.setIconified(false)
            searchView!!.clearFocus()
            trackSearchEvent()
        }
        KeyboardUtils.hideKeyboardFromFocus(activity)
    }

    private fun showFiltersFragment() {
        val args = Bundle()
        args.putSerializable("FiltersCategory", filterCategories)
        args.putString("FiltersListId", (navDoc!! as AgendaNavDoc).listId)
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_agenda_filter, args, null)
    }

    private fun trackSearchEvent() {
        if (filterCategories != null && navDoc != null) {
            val objMapper = ObjectMapper()
            val objWriter = objMapper.writer().withDefaultPrettyPrinter()
            try {
                // Categories with options A (selected), B and C (selected) give [(A.label,
                // A.value), (C.label, C.value)].
                val options =
                    // flatten filter options
                    filterCategories!!.flatMap { it.options }
                        .run {
                            // only include active filters
                            filter { it.isSelected }
                        }
                        .map { it.label to it.value }
                objWriter.writeValueAsString(options)
            } catch (e: JsonProcessingException) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun isFilterable(): Boolean {
        // Filtering needs a nav doc with an enabled filtersDs and online mode.
        return navDoc != null && (navDoc as AgendaNavDoc).filtersDs != null &&
                (navDoc as AgendaNavDoc).filtersDs!!.isEnabled && !isInOfflineMode
    }

}
