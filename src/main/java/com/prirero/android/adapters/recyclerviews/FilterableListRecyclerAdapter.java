package com.prirero.android.adapters.recyclerviews;

import com.bumptech.glide.Glide;
import com.prirero.android.models.Filter;
import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc;
import com.prirero.android.patched.ArrayMap;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import common.TemplateRenderer;
import common.TextNormalizer;
import app.BaseRowInflater;

/**
 * This is based on ListRecyclerAdapter and adds support for search and filter
 *
 * @param <ND> NavDoc of the model
 */
public class FilterableListRecyclerAdapter<ND extends SearchableAndFilterableNavDoc>
        extends ListRecyclerAdapter<ND, BaseRowInflater.RowViewHolder, BaseRowInfo>
{
    /**
     * The visible subset of list. search and filter always rebuild it from the full list.
     */
    protected List<BaseRowInfo> filteredList = new ArrayList<>();

    public FilterableListRecyclerAdapter(ND navDoc) {
        super(navDoc);
    }

    @Override
    public List<BaseRowInfo> getVisibleList() {
        return filteredList;
    }

    // The currently applied filters
    private FiltersDocument currentFilters;

    /**
     * Search the list
     * @param value - The String we are searching for
     */
    public void search(String value){
        // The search starts from the filtered full list, not from the rows currently shown, so a
        // new term replaces the previous one instead of narrowing it. An empty term shows all
        // filtered rows.
        List<BaseRowInfo> listToSearch = getFilteredList();
        if (value.isEmpty()) {
            refreshList(listToSearch);
        } else {
            refreshList(searchValues(listToSearch, value.toLowerCase(), navDoc.getSearchTemplate()));
        }
        notifyDataSetChanged();
    }

    /**
     * Filter the list
     * @param filtersDoc - The selected filters in the FiltersDocument
     */
    public void filter(FiltersDocument filtersDoc) {
        // A null document clears all filters. Filtering rebuilds from the full list, so any active
        // search is dropped.
        currentFilters = filtersDoc;
        refreshList(getFilteredList());
        notifyDataSetChanged();
    }

    /**
     * Applies the current filters to the full list, or returns the full list when no filters are set
     */
    private List<BaseRowInfo> getFilteredList() {
        if (currentFilters == null) {
            return list;
        } else {
            return filterValues(list, currentFilters, navDoc.getFilterSettings());
        } 
    }

    @Override
    public void onViewRecycled(BaseRowInflater.RowViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.image == null) {
            return;
        }
        holder.image.setBackground(null);
        holder.image.setImageBitmap(null);
        // Clearing the Glide request keeps an earlier load from landing in the reused image view.
        Glide.with(holder.image.getContext()).clear(holder.image);
    }

    @Override
    public void addAll(List<BaseRowInfo> list) {
        super.addAll(list);

        // Added rows become visible as they are; current filters and search are not re-applied to
        // them.
        filteredList.addAll(list);
    }

    @Override
    public void clear() {
        super.clear();

        filteredList.clear();
    }

    protected void refreshList(List<BaseRowInfo> source) {
        filteredList.clear();
        getVisibleList().addAll(source);
    }

    /**
     *
     * @param list - The list to search through
     * @param term - The search term
     * @param searchFields - The search fields formatted as a template
     * @return - A list of search
     */
    private List<BaseRowInfo> searchValues(List<BaseRowInfo> list, String term, String searchFields) {
        List<BaseRowInfo> result = new ArrayList<>();
        final String lowerCaseTerm = term.toLowerCase();

        for (int i = 0; i < list.size(); i++) {
            final BaseRowInfo rowInfo = list.get(i);
            if (match(rowInfo.rawData, lowerCaseTerm, searchFields)) {
                result.add(rowInfo);
            }
        }

        return result;
    }

    /**
     * Search for a value matching in the provided fields
     *
     * @param searchVariables - Values in the row
     * @param searchTerm - The value being searched for
     * @param searchTemplate - The search fields formatted as a template
     *
     * @return true if one of the variables contain the search term
     */
    protected boolean match(RenderValues searchVariables, String searchTerm, String searchTemplate) {
        String combinedVariables =
                TemplateRenderer.render(searchTemplate,
                        searchVariables).toLowerCase();

        // Both sides are lowercased and normalized, so matching ignores case. Bare ampersands in
        // the term are escaped first: "a & b" becomes "a &amp; b".
        return TextNormalizer.normalize(combinedVariables).contains(
                TextNormalizer.normalize(replaceSpecialCharacters(searchTerm)));
    }

    /**
     * Keep only the rows whose rendered filter values match one of the selected choices of each active filter
     */
    private List<BaseRowInfo> filterValues(List<BaseRowInfo> list, FiltersDocument fd, List<FilterSettings> filterSettings) {
        ArrayList<Filter> filters = fd.getAvailableFilters();
        ArrayMap<Integer, HashSet<Integer>> selectedFilterChoices = fd.getSelectedFilterChoices();
        // If any of these pieces is missing or empty, no filtering happens.
        if (filters == null || filters.isEmpty()
                || selectedFilterChoices == null || selectedFilterChoices.isEmpty()
                || filterSettings == null || filterSettings.isEmpty()) {
            // No filters active, show original list
            return list;
        }
        
        // The copy lets rows be removed without touching the source list. A row must match every
        // active filter, but any one selected choice is enough within a filter.
        List<BaseRowInfo> filteredList = new ArrayList<>(list);
        for (Integer filterMapPosition : selectedFilterChoices.keySet()) {
            // Get list of filter choices
            HashSet<Integer> selectedChoices = selectedFilterChoices.get(filterMapPosition);
            if (selectedChoices.isEmpty()) {
                continue;
            }

            // Turn filter choices into readable names
            Filter filter = filters.get(filterMapPosition);
            List<String> choiceNames = filter.getChoicesName();
            List<String> selectedChoiceNames = new ArrayList<>(selectedChoices.size());
            for (Integer choicePosition : selectedChoices) {
                String choiceName = choiceNames.get(choicePosition);
                selectedChoiceNames.add(choiceName);
            }

            // Actually perform the filtering
            FilterSettings settings = filterSettings.get(filterMapPosition);
            Iterator<BaseRowInfo> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                BaseRowInfo info = iterator.next();
                ArrayList<String> renderedChoices = settings.getRenderedFilterChoiceValuesForRow(info.rawData);
                // If there is any overlap between selectedChoiceNames
                // and renderedChoices, keep this row
                renderedChoices.retainAll(selectedChoiceNames);
                if (renderedChoices.isEmpty()) {
                    iterator.remove();
                }
            }
        }
        return filteredList;
    }
    
    /**
     * Escapes ampersands that aren't already escaped
     */
    private String replaceSpecialCharacters(String originalText) {
        // The lookahead skips only "&amp;": "&amp;" stays as is, while "&lt;" becomes "&amp;lt;".
        return originalText.replaceAll("&(?!amp;)", "&amp;");
    }

}
