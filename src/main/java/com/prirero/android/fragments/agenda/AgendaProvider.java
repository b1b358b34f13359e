package com.prirero.android.fragments.agenda;

import com.prirero.android.models.navdoc.AgendaNavDoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the agenda screen hands its day pages: the nav doc, each day's first page and the search and filters in force. */
public interface AgendaProvider {
    AgendaNavDoc getAgendaNavDoc();

    Map<String, Object> getFirstPage(int position);

    String getSimpleDayInfo(int position);

    String getSearchText();

    List<Map<String, Object>> getFilters();

    /** What a day with no rows shows. */
    AgendaNavDoc.EmptyStateData getEmptyStateData();

    /** How many days the agenda shows (none unless the provider says). */
    default int getNumberOfDays() {
        return 0;
    }

    /** When the results were last narrowed (filters or search), in milliseconds; 0: never. */
    default long getLastNarrowingTimestamp() {
        return 0L;
    }

    /** The calendar index of each day shown. */
    default List<Integer> getCalendarIndices() {
        return java.util.Collections.emptyList();
    }

    /** The filter categories in force; null while none were loaded. */
    default ArrayList<FilterCategory> getFilterCategories() {
        return null;
    }
}
