package com.prirero.android.fragments.agenda;

import androidx.fragment.app.Fragment;
import com.prirero.android.models.agenda.CalendarInfo;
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

    /** Keeps the filter categories the agenda is narrowed by (a provider that keeps none ignores them). */
    default void setFilterCategories(ArrayList<FilterCategory> filterCategories) {
    }

    /** Keeps the agenda's calendar (a provider that keeps none ignores it). */
    default void setCalendarInfo(CalendarInfo calendarInfo) {
    }

    /** The agenda's calendar; null while none was loaded. */
    default CalendarInfo getCalendarInfo() {
        return null;
    }

    /** The day index of each pager position. */
    default List<Integer> getDayCalendarIndices() {
        return getCalendarIndices();
    }

    /** The agenda screen itself, as the day pages reach it; null when there is none. */
    default Fragment getNavFragment() {
        return null;
    }

    /** Searches the agenda for {@code queryText}; a cancelled search ({@code isCancellationCallback}) shows the unsearched agenda again. */
    default void performSearch(String queryText, boolean isCancellationCallback) {
    }
}
