package app

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Start times of meetings on the event's time grid. */
object MeetingTimes {
    /**
     * The first start on the [intervalMillis] grid (counted from midnight in [zone]) at or after
     * [fromMillis]; with [notBeforeDefault] it is also not before [defaultStartMillis].
     */
    fun nextStartTime(fromMillis: Long, defaultStartMillis: Long, intervalMillis: Long, notBeforeDefault: Boolean, zone: DateTimeZone): Long {
        val from = if (notBeforeDefault) maxOf(fromMillis, defaultStartMillis) else fromMillis
        val midnight = DateTime(from, zone).withTimeAtStartOfDay().millis
        val steps = (from - midnight + intervalMillis - 1) / intervalMillis
        return midnight + steps * intervalMillis
    }
}
