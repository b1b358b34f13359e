/*
 * Handles calendar load failures by reporting the error; it emits nothing, so the collector gets
 * no replacement value.
 */
package com.prirero.android.fragments.agenda

import com.prirero.android.models.agenda.CalendarInfo
import kotlinx.coroutines.flow.FlowCollector
import common.ErrorReporter

internal class CalendarLoadErrorHandler {

    suspend fun handle(collector: FlowCollector<CalendarInfo>, error: Throwable) {
        ErrorReporter.report(error)
    }

}
