/*
 * The search text, template and selected filters are set on the adapter's ModelFilter before it
 * runs. Subclasses supply the row matching through filterValues and searchValues, which are
 * reached through applyFilters and applySearch. publishResults then replaces the adapter's shown
 * rows with the result and reports to the listener whether anything was found, or whether the
 * search or the filters left nothing.
 */
package com.prirero.android.adapters.listviews;

import android.content.Context;
import android.widget.Filter;

import com.prirero.android.models.FilterSettings;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import common.TemplateRenderer;

/**
 * A BaseModelAdapter whose rows can be searched and filtered: its ModelFilter narrows the rows last
 * given to addAll (originalValues), shows the result and tells the listener what it found.
 */
public abstract class FilterableModelAdapter<ND extends SearchableAndFilterableNavDoc> extends BaseModelAdapter<ND> {

    protected ModelFilter modelFilter;

    public FilterableModelAdapter(FilteringFinishedListener filteringFinishedListener, Context context, ND navDoc,
                                  List<BaseRowInfo> items) {
        super(filteringFinishedListener, context, navDoc, items);
    }

    @Override
    public abstract ModelFilter getFilter();

    /**
     * The class is inner, not static, so clear, addAllToShow and notifyDataSetChanged in
     * publishResults act on the enclosing adapter.
     */
    public abstract class ModelFilter extends Filter {
        protected final FilteringFinishedListener filteringFinishedListener;
        /**
         * This state is set through the setters and later read by the subclass's filtering.
         * publishResults also reads searchText to choose which empty-result case to report.
         */
        protected String searchText;
        protected String searchTemplate;
        protected FiltersDocument selectedFilters;

        protected ModelFilter(FilteringFinishedListener filteringFinishedListener) {
            this.filteringFinishedListener = filteringFinishedListener;
        }

        public void setSearchText(String searchText) {
            this.searchText = searchText;
        }

        public void setSearchTemplate(String searchTemplate) {
            this.searchTemplate = searchTemplate;
        }

        public void setSelectedFilters(FiltersDocument selectedFilters) {
            this.selectedFilters = selectedFilters;
        }

        protected List<BaseRowInfo> applyFilters(List<BaseRowInfo> list, FiltersDocument selectedFilters,
                                                 List<FilterSettings> filterSettings) {
            return filterValues(list, selectedFilters, filterSettings);
        }

        protected List<BaseRowInfo> applySearch(List<BaseRowInfo> list, String searchText, String template) {
            // A null template becomes the empty string, so searchValues never receives null.
            return searchValues(list, searchText, template == null ? "" : template);
        }

        protected abstract List<BaseRowInfo> filterValues(List<BaseRowInfo> list, FiltersDocument selectedFilters,
                                                          List<FilterSettings> filterSettings);

        protected abstract List<BaseRowInfo> searchValues(List<BaseRowInfo> list, String searchText, String template);

        /** Whether the row's values rendered through the template contain the query (already lowercased). */
        protected boolean match(RenderValues values, String query, String template) {
            // Only the rendered side is lowercased here, using the default locale. A query that
            // still has capitals, for example "Ann", never matches "ann smith".
            return TemplateRenderer.render(template, values).toLowerCase(Locale.getDefault()).contains(query);
        }

        /** Shows the rows found instead of those shown so far, then tells the listener what was found. */
        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Missing results, or results with no values, count as no rows, so the list is emptied
            // and the listener hears that nothing matched.
            List<BaseRowInfo> rows = results != null && results.values != null
                    ? (List<BaseRowInfo>) results.values : Collections.<BaseRowInfo>emptyList();
            // clear comes before addAllToShow, so the result replaces the rows shown so far
            // instead of being added to them.
            clear();
            addAllToShow(rows);
            notifyDataSetChanged();
            // Without a listener the rows are still shown; only the report is skipped.
            if (filteringFinishedListener == null) {
                return;
            }
            // A non-empty result always reports RESULTS_FOUND. An empty one blames the search when
            // searchText has characters, and the filters otherwise. For example, an empty search
            // with filters that exclude every row gives NOTHING_MATCH_FILTERS.
            if (!rows.isEmpty()) {
                filteringFinishedListener.onFilteringFinished(FilteringFinishedListener.FilterResult.RESULTS_FOUND);
            } else if (searchText != null && !searchText.isEmpty()) {
                filteringFinishedListener.onFilteringFinished(FilteringFinishedListener.FilterResult.NOTHING_MATCH_SEARCH);
            } else {
                filteringFinishedListener.onFilteringFinished(FilteringFinishedListener.FilterResult.NOTHING_MATCH_FILTERS);
            }
        }
    }
}
