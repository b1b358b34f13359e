/*
 * Reports a flow error to ErrorLogger and emits nothing to the collector.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import o.ErrorReporter as ErrorLogger

internal class FlowErrorHandler {
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        ErrorLogger.report(e)
    }
}
