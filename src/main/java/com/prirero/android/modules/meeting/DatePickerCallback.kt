package com.prirero.android.modules.meeting

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class DatePickerCallback(private val zone: DateTimeZone,
                                  private val ui: NewMeetingNavUi) : ((Long) -> Unit) {
    override operator fun invoke(time: Long) {
        // The millis are read in the given zone, which decides the calendar day; Joda months run 1
        // to 12.
        DateTime(time, zone).run {
            ui.presenter.onDateSelected(year, monthOfYear, dayOfMonth)
        }
    }
}
