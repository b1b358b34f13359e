/*
 * Serves as a Flow catch handler that only logs the exception, so the flow completes with what it
 * already emitted.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import common.ErrorLogger

class SessionsLoadErrorLambda : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        ErrorLogger.logError(exception)
    }
}
