/*
 * Produces calendars set to midnight UTC and scans formatted text for delimiters. todayUtcMidnight
 * reads the time source from holder, falling back to CalendarTimeSource.DEFAULT, and zeroes the
 * time fields of the current calendar. convertToUtc keeps only the UTC date of a given calendar.
 */
package o;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public final class UtcCalendar {
    private static AtomicReference<CalendarTimeSource> holder = new AtomicReference();

    public static Calendar todayUtcMidnight() {
        CalendarTimeSource timeSource = holder.get();
        if (timeSource == null) {
            timeSource = CalendarTimeSource.DEFAULT;
        }
        TimeZone timeZone = timeSource.timeZone;
        Calendar instance = Calendar.getInstance();
        Long fixedTime = timeSource.fixedTime;
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. They are zeroed before
        // the zone is switched to UTC.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return instance;
    }

    /**
     * A null argument gives 1 January 1970. For example, 23:30 on 3 March at UTC-5 is 04:30 UTC on
     * 4 March, so the result is 4 March at 00:00 UTC.
     */
    public static Calendar convertToUtc(Calendar calendar) {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (calendar == null) {
            instance.clear();
        } else {
            instance.setTimeInMillis(calendar.getTimeInMillis());
        }
        Calendar instance2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance2.clear();
        instance2.set(instance.get(1), instance.get(2), instance.get(5));
        return instance2;
    }

    // Walks the text by step until a delimiter is found, skipping over text between single quotes.
    static int findNextUnquoted(String text, String delimiters, int step, int index) {
        // Returns -1 or text.length() when no delimiter lies ahead. For example, "a'b,c',d" with
        // delimiter ",", step 1 and index 0 skips the quoted comma and returns 6.
        while (index >= 0 && index < text.length() && delimiters.indexOf(text.charAt(index)) == -1) {
            if (text.charAt(index) == '\'') {
                do {
                    index += step;
                } while (index >= 0 && index < text.length() && text.charAt(index) != '\'');
            }
            index += step;
        }
        return index;
    }
}
