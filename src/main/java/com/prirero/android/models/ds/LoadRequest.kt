package com.prirero.android.models.ds

import common.DataSource
import common.ErrorReporter.logError

/**
 * Performs a GET request for [endpoint]; failures are logged instead of being rethrown.
 */
suspend fun DataSource.loadRequest(
		endpoint: String,
		additionalHeaders: Map<String, String>?,
		useResponseCache: Boolean) {
	try {
		doFetch(
				method = "GET",
				url = endpoint,
				headers = additionalHeaders.orEmpty(),
				useCache = useResponseCache)
	} catch (e: Exception) {
		// Failures stop here, so callers cannot tell a failed request from a successful one; the
		// result is never returned.
		logError(e)
	}
}
