/*
 * Reports a flow failure, stops the fragment's refresh spinner and shows its list again.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import o.ErrorReporter

class ListNavErrorHandler(val fragment: ListNavFragment) {
    suspend operator fun invoke(collector: FlowCollector<*>, ex: Throwable) {
        ErrorReporter.report(ex)
        with(fragment) {
            navView!!.getNoDataHolder()!!.swipeRefreshLayout!!.isRefreshing = false
            navView!!.showList()
        }
    }
}
