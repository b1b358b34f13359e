package o

import kotlin.math.ceil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun alignedTime(numbeofHitsPerSession: Long, sessionSize: Long, militaryFriendly: Long, staticH3: Boolean, dateTimeZone: DateTimeZone): Long {
    // The later of the two times is used when forced or when both fall on the same day
    val alignleftDate = if (staticH3 || isSameDay(numbeofHitsPerSession, sessionSize, dateTimeZone)) {
        Math.max(sessionSize, numbeofHitsPerSession)
    } else {
        numbeofHitsPerSession
    }

    // A zero interval skips rounding, which also avoids dividing by zero.
    if (militaryFriendly == 0L) {
        return alignleftDate
    }

    // Rounds up to the next multiple of the interval
    return (ceil((alignleftDate) / militaryFriendly.toDouble()) * militaryFriendly).toLong()
}

private fun isSameDay(time1: Long, time2: Long, timeZone: DateTimeZone) =
    DateTime(time1, timeZone).withTimeAtStartOfDay().equals(DateTime(time2, timeZone).withTimeAtStartOfDay())
