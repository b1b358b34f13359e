/*
 * Adds a filter button and filter handling on top of a scrollable navigation fragment whose nav
 * doc can be searched and filtered. When the view is created it observes the saved state of the
 * current back stack entry under FILTERS_KEY, so a FiltersDocument sent back by the filter screen
 * replaces the field. addFiltersMenu binds a menu item that opens the filter screen with the
 * current document. loadAndBuildFiltersChoices builds a document from the filter settings and row
 * data when none exists yet, refreshes the icon and hands the document to the view.
 */
package com.prirero.android.fragments;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.prirero.android.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.Filter;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.FilterableNavView;
import common.TemplateRenderer;

public abstract class FilterableNavFragment<ND extends SearchableAndFilterableNavDoc, V extends FilterableNavView<?, ?>> extends ScrollableNavFragment<ND, V> {

    /**
     * Saved-state key under which the filter screen's chosen FiltersDocument is read back.
     */
    public static final String FILTERS_KEY = "com.prirero.android.fragments.FilterableNavFragment";
    protected MenuItem filtersMenuItem;
    /**
     * Set to true by the filter item's click listener; this class never sets it back to false.
     */
    protected boolean filterMenuClicked;
    protected FiltersDocument filtersDocument;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pick up the filters chosen on the filter screen via the previous back stack entry
        NavBackStackEntry previousMasterBackStack = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // The observer is tied to the view lifecycle, so updates stop arriving once the view is
        // destroyed.
        if (previousMasterBackStack != null) {
            previousMasterBackStack.getSavedStateHandle()
                    .<FiltersDocument>getLiveData(FILTERS_KEY)
                    .observe(getViewLifecycleOwner(), filtersDocument -> this.filtersDocument = filtersDocument);
        }
    }


    /**
     * The filter screen is keyed by the nav doc id, so the menu needs both an id and at least one
     * filter setting.
     */
    protected boolean shouldAddFilterMenu() {
        return getNavDoc() != null
                && getNavDoc().getFilterSettings() != null
                && getNavDoc().getFilterSettings().size() > 0
                && getNavDoc().getId() != null;
    }


    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    protected boolean shouldDisplaySearch() {
        return getNavDoc() != null && getNavDoc().isSearchable();
    }

    protected final void addFiltersMenu(MenuItem menuItem) {
        if (menuItem == null) {
            return;
        }

        filtersMenuItem = menuItem;

        if (!shouldAddFilterMenu()) {
            filtersMenuItem.setVisible(false);
        } else {
            // Until a document exists, the icon from the menu resource stays as it is;
            // loadAndBuildFiltersChoices sets it later.
            if (filtersDocument != null) {
                menuItem.setIcon(filtersDocument.hashSelectedFilters() ? R.drawable.ic_filter_selected : R.drawable.ic_filter_unselected);
                Themer.tint(menuItem, ContrastModeColor.Primary);
            }

            menuItem.setOnMenuItemClickListener(menuItem1 -> {
                filterMenuClicked = true;
                showFilterFragmentEventually();
                return true;
            });
        }
    }

    private void showFilterFragmentEventually() {
        // The current document, possibly null, is passed so the filter screen opens with the
        // existing selections.
        Bundle args = FilterFragment.filterArgs(getNavDoc().getId(), filtersDocument);
        args.putBoolean("fullscreen", false);
        NavHostFragment.findNavController(this).navigate(R.id.to_fragment_filter, args, null);
    }


    /**
     * With attemptLoading true and nothing selected, it stops after the icon update and the view
     * stays unfiltered; with attemptLoading false, the document is applied even when empty.
     */
    protected void loadAndBuildFiltersChoices(boolean attemptLoading, List<? extends BaseRowInfo> rowInfos) {
        if ((getNavDoc().getId() != null
                && getNavDoc().getFilterSettings() != null)) {

            // An existing document, such as one returned from the filter screen, is reused so its
            // selections survive a reload; only the first call renders choices.
            if (filtersDocument == null) {
                ArrayList<Filter> rendered = renderedFilters(getNavDoc().getFilterSettings(), rowInfos);
                filtersDocument = new FiltersDocument();
                filtersDocument.setId(FiltersDocument.generateFilterId(getNavDoc()));
                filtersDocument.setAvailableFilters(rendered);
            }

            if (filtersMenuItem != null) {
                filtersMenuItem.setIcon(filtersDocument.hashSelectedFilters() ? R.drawable.ic_filter_selected : R.drawable.ic_filter_unselected);
                Themer.tint(filtersMenuItem, ContrastModeColor.Primary);
            }

            if (attemptLoading && !filtersDocument.hashSelectedFilters()) {
                return;
            }

            if (navView != null) {
                if (filtersDocument.hashSelectedFilters()) {
                    // The message appears only when something is selected; applyFilters still runs
                    // either way.
                    navView.showMessage(getTrHelper().translate("filters.applying_filters"), Toast.LENGTH_SHORT);
                }
                navView.applyFilters(filtersDocument);
            }

        }
    }

    /**
     * Reset settings are skipped. Predefined values win over row data. Otherwise the choices are
     * the union of each row's rendered values, where removeAll drops values already collected.
     * Duplicates inside one row's own list are kept. Example: rows giving [b, A] then [a, b]
     * collect [b, A, a], which sorts to [A, a, b]. Case-insensitive ties keep their order because
     * Collections.sort is stable.
     */
    protected ArrayList<Filter> renderedFilters(List<FilterSettings> filterSettingsList, List<? extends BaseRowInfo> rows) {
        // Titles are rendered against an empty value set, so templates get no row data.
        RenderValues renderTitleValues = new RenderValues();
        ArrayList<Filter> rendered = new ArrayList<>(filterSettingsList.size());
        for (FilterSettings filter : filterSettingsList) {
            if (filter.isReset()) {
                continue;
            }
            Filter out = new Filter();
            out.setTitle(TemplateRenderer.render(filter.getTitleTemplate(), renderTitleValues));
            out.setCollapsed(filter.isCollapsed());
            ArrayList<String> choices = new ArrayList<>();
            if (filter.getPredefinedValues().isEmpty()) {
                if (rows != null) {
                    for (BaseRowInfo row : rows) {
                        List<String> objects = filter.getRenderedFilterChoiceValuesForRow(row.rawData);
                        objects.removeAll(choices);
                        choices.addAll(objects);
                    }
                }
            } else {
                choices.addAll(filter.getPredefinedValues());
            }
            Collections.sort(choices, String.CASE_INSENSITIVE_ORDER);
            out.setChoicesName(choices);
            rendered.add(out);
        }
        return rendered;
    }
}
