/*
 * Opens the calendar's screen for inserting an event, filled from the parameter map. Text fields
 * default to empty strings, and the all-day flag and the start and end times go through
 * CouchTyper. Times given in seconds are converted to milliseconds. The intent is launched only
 * when some activity can resolve it; otherwise a warning is logged.
 */
package com.prirero.android.functions;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;

import com.prirero.android.helpers.CouchTyper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.Logger;

import org.joda.time.DateTime;

class AddToCalendarFunction extends PrireRoFunction {
    private static final String titleKey = "title";
    private static final String descriptionKey = "notes";
    private static final String locationKey = "location";
    private static final String allDayKey = "is_all_day";
    private static final String urlKey = "url";
    private static final String startSecondsKey = "start_date";
    private static final String endSecondsKey = "end_date";

    @Override
    public void execute(final Fragment fragment) {
        Map<String, Object> params = getParameters();
        String title = params.get(titleKey) == null ? "" : params.get(titleKey).toString();
        String notes = params.get(descriptionKey) == null ? "" : params.get(descriptionKey).toString();
        String location = params.get(locationKey) == null ? "" : params.get(locationKey).toString();
        // Only an exact Boolean.TRUE from the converter counts, so null or false leaves the event
        // timed.
        boolean isAllDay = Boolean.TRUE.equals(CouchTyper.toBoolean(params.get(allDayKey)));
        String uri = params.get(urlKey) == null ? "" : params.get(urlKey).toString();

        Number startNumber = CouchTyper.toNumber(params.get(startSecondsKey));
        long startDate;
        // When the converter yields null the start falls back to the current time; otherwise
        // seconds become milliseconds, so 90 becomes 90000.
        if (startNumber == null) startDate = DateTime.now().getMillis();
        else startDate = TimeUnit.SECONDS.toMillis(startNumber.longValue());

        Number endNumber = CouchTyper.toNumber(params.get(endSecondsKey));
        long endDate;
        // The end falls back the same way, so with both keys absent the event starts and ends at
        // the same instant, now.
        if (endNumber == null) endDate = DateTime.now().getMillis();
        else endDate = TimeUnit.SECONDS.toMillis(endNumber.longValue());

        // The URL is appended after a blank line, so with notes and url both empty the description
        // is just two newlines.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDay)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, notes + "\n\n" + uri)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // Checking resolution first avoids the ActivityNotFoundException that
        // startActivityForResult throws when no app handles the insert.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, 27083);
        } else {
            Logger.warn("Calendar app not found");
        }
    }
}
