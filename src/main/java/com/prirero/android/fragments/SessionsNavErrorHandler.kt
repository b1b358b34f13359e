/*
 * Flow catch handler for session loading. It logs the error, hides the pager and shows the no-data
 * placeholder, and the flow then completes without rethrowing.
 */
package com.prirero.android.fragments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import common.ErrorLogger

class SessionsNavErrorHandler(private val fragment: SessionsNavFragment) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        ErrorLogger.logError(error)
        fragment.navView?.viewHolder?.pager?.visibility = View.GONE
        fragment.navView?.showNoDataPlaceholder()
    }
}
