/*
 * Lets the user pick filter choices from an expandable list grouped by filter and hands the edited
 * FiltersDocument back to the previous screen. filterArgs builds the arguments that getFiltersDoc
 * and getFilteringFragmentId read. The adapter's selectedChoices map, from group index to a set of
 * child indexes, is the live selection that child clicks edit according to the adapter's choice
 * mode. The toolbar's Done item saves the selection, and Clear all empties it and then saves.
 * Saving writes the choices into the document, stores it in the previous back-stack entry's saved
 * state, and pops this screen.
 */
package com.prirero.android.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.prirero.android.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.Filter;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.patched.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import common.Logger;
import o.FilterExpandableListAdapter;
import o.FilterViewHolder;

public class FilterFragment extends CoreFragment {
    /**
     * Hides CoreFragment.TAG so this class's log lines carry its own name.
     */
    private final static String TAG = FilterFragment.class.getSimpleName();
    private FilterExpandableListAdapter filtersAdapter;
    private FiltersDocument filtersDoc;
    private boolean isAFilterModified;

    /**
     * Created in onCreateView and released in saveFiltersAndPopBack.
     */
    FilterViewHolder view;

    public static Bundle filterArgs(String navFragmentUnderFilteringId, FiltersDocument doc) {
        Bundle args = new Bundle();

        args.putString("nav_fragment_under_filtering_id", navFragmentUnderFilteringId);

        // Without a document, getFiltersDoc returns null, and saving only closes the screen.
        if (doc != null) {
            args.putSerializable("doc_of_filters_with_choices", doc);
        }

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate restores the flags, so this screen always has a toolbar.
        hasToolbar = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first because inflateMenu appends; otherwise repeated calls would
        // stack duplicate Done and Clear all items.
        clearMenu();
        super.onCreateOptionsMenu(menu, inflater);
        inflateActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflateFragmentView(inflater, container, R.layout.fragment_filter);
        // Needed for onCreateOptionsMenu to run, and that is where the toolbar menu gets its
        // items.
        setHasOptionsMenu(true);

        this.view = new FilterViewHolder(view);
        if (this.view.contrastHelper.getAppearance() != ContrastModeHelper.Appearance.Default) {
            this.view.binding.rootView.findViewById(R.id.filtersCL)
                    .setBackgroundColor(this.view.contrastHelper.color(ContrastModeColor.Background3, Color.BLACK));
            this.view.binding.rootView.findViewById(R.id.filters_list)
                    .setBackgroundColor(this.view.contrastHelper.color(ContrastModeColor.Background3, Color.BLACK));
        }

        this.filtersDoc = getFiltersDoc();

        // A missing document or missing parts become an empty list or map, so the adapter always
        // has non-null data.
        filtersAdapter = new FilterExpandableListAdapter(this.view.contrastHelper, filtersDoc != null && filtersDoc.getAvailableFilters() != null ? filtersDoc.getAvailableFilters() : new ArrayList<>(), filtersDoc != null && filtersDoc.getSelectedFilterChoices() != null ? filtersDoc.getSelectedFilterChoices() : new ArrayMap<>());

        this.view.binding.listView.setAdapter(filtersAdapter);

        this.view.binding.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            FilterExpandableListAdapter adapter = filtersAdapter;
            // Values 0 to 3 match the list-view choice modes none, single, multiple and
            // multiple-modal; 10001 is a single choice shared by all groups.
            int choiceMode = adapter.choiceMode;
            if (choiceMode == 0) {
                adapter.selectedChoices.clear();
            } else if (choiceMode == 1) {
                // Single choice: the clicked child replaces the current one
                HashSet<Integer> choices = (HashSet<Integer>) adapter.selectedChoices.get(groupPosition);
                if (choices == null) {
                    HashSet<Integer> newChoices = new HashSet<>();
                    newChoices.add(childPosition);
                    adapter.selectedChoices.put(groupPosition, newChoices);
                } else if (!choices.contains(childPosition)) {
                    choices.clear();
                    choices.add(childPosition);
                }
            } else if (choiceMode == 2) {
                // Multiple choice: the clicked child is toggled
                HashSet<Integer> choices = (HashSet<Integer>) adapter.selectedChoices.get(groupPosition);
                if (choices == null) {
                    HashSet<Integer> newChoices = new HashSet<>();
                    newChoices.add(childPosition);
                    adapter.selectedChoices.put(groupPosition, newChoices);
                } else if (choices.contains(childPosition)) {
                    choices.remove(childPosition);
                } else {
                    choices.add(childPosition);
                }
            } else if (choiceMode == 3) {
                throw new RuntimeException("The choice mode CHOICE_MODE_MULTIPLE_MODAL has not implemented yet");
            } else if (choiceMode == 10001) {
                // Single choice across all groups
                adapter.selectedChoices.clear();
                // For example, {0: {1}} becomes {2: {4}} after clicking child 4 of group 2.
                HashSet<Integer> newChoices = new HashSet<>();
                newChoices.add(childPosition);
                adapter.selectedChoices.put(groupPosition, newChoices);
            }
            // Redraws the rows so their check state matches the updated map.
            adapter.notifyDataSetChanged();
            Logger.dispatch(new Object[]{FilterExpandableListAdapter.TAG,
                            new StringBuilder("List position updated: ").append(adapter.selectedChoices).toString()},
                    803997052, -803997051, (int) System.currentTimeMillis());

            isAFilterModified = true;
            // Returning false leaves the list's default child-click handling in place.
            return false;
        });

        this.view.binding.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Logger.dispatch(new Object[]{TAG, new StringBuilder().append(groupPosition).append(" : ").append(groupPosition).append(" ids: ").append(Arrays.toString(this.view.binding.listView.getCheckedItemIds())).append('\n').append(" id: ").append(id).toString()},
                    803997052, -803997051, (int) System.currentTimeMillis());
            // Returning false keeps the default expand and collapse on group clicks.
            return false;
        });

        // Expand only the filters that marked as non-collapsed
        for (int i = 0; i < filtersAdapter.getGroupCount(); i++) {
            // Group i is the i-th available filter because the adapter was built from that list;
            // with a null document the adapter has no groups, so the loop never reads filtersDoc.
            if (!((Filter) this.filtersDoc.getAvailableFilters().get(i)).isCollapsed()) {
                this.view.binding.listView.expandGroup(i);
            }
        }

        // Returns the toolbar wrapper from inflateFragmentView rather than only the list layout.
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    private void inflateActionBar() {
        Menu menu = inflateMenu(R.menu.filters_menu);
        // inflateMenu returns null when there is no toolbar, and then the screen has no Done or
        // Clear all actions.
        if (menu == null) {
            return;
        }

        MenuItem done = menu.findItem(R.id.menu_done);
        done.setTitle(getTrHelper().translate("general.done"));
        done.setOnMenuItemClickListener(menuItem -> {
            saveFiltersAndPopBack();
            return true;
        });

        MenuItem clearAll = menu.findItem(R.id.menu_clear_all);
        clearAll.setTitle(getTrHelper().translate("filters.clear_all"));
        // Clear all saves right away, so the previous screen receives an empty selection map.
        clearAll.setOnMenuItemClickListener(menuItem -> {
            FilterExpandableListAdapter adapter = filtersAdapter;
            adapter.selectedChoices.clear();
            adapter.notifyDataSetChanged();

            saveFiltersAndPopBack();
            return true;
        });

        // Tints the menu items with the contrast palette's Primary color.
        Themer.tintMenu(menu, ContrastModeColor.Primary);
    }

    private void saveFiltersAndPopBack() {
        view.release();

        NavController navController = NavHostFragment.findNavController(this);
        if (filtersDoc != null) {
            // Results are handed to the screen below (the previous back-stack entry) before popping. With a null doc
            // nothing is returned and the screen just closes.
            filtersDoc.setSelectedFilterChoices(filtersAdapter.selectedChoices);

            // Stored under the string key "com.prirero.android.fragments.FilterableNavFragment";
            // the receiving screen must read that same key.
            navController.getPreviousBackStackEntry().getSavedStateHandle()
                    .set("com.prirero.android.fragments.FilterableNavFragment", filtersDoc);
        }

        // The screen is popped whether or not a document was returned.
        navController.popBackStack();
    }

    protected FiltersDocument getFiltersDoc() {
        // Requires arguments, such as those from filterArgs; it returns null when no document was
        // put in them.
        return (FiltersDocument) getArguments().getSerializable("doc_of_filters_with_choices");
    }

    protected String getFilteringFragmentId() {
        // Id passed to filterArgs for the screen being filtered.
        return getArguments().getString("nav_fragment_under_filtering_id");
    }
}
