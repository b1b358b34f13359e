/*
 * Forwards any Throwable it is given to ErrorReporter for reporting.
 */
package com.prirero.android.models.ds

import common.ErrorReporter

class ReloadErrorHandler {

	suspend fun handle(ex: Throwable) {
		ErrorReporter.reportError(ex)
	}
}
