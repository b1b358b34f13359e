/*
 * Sends a GET request to endpoint with the given headers and cache flag, discarding the response.
 */
package com.prirero.android.fragments.agenda

import common.ErrorReporter
import common.SourceDescription

class CalendarInfoRequest(
    private val sourceDescription: SourceDescription,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean
) {
    suspend operator fun invoke() {
        try {
            // The third parameter keeps its default value.
            sourceDescription.request(
                "GET",
                endpoint,
                additionalHeaders = additionalHeaders,
                cache = cache
            )
        } catch (error: Exception) {
            // Failures are reported, not rethrown, so invoke completes normally even when the
            // request fails.
            ErrorReporter.reportError(error)
        }
    }
}
