/*
 * Reports a flow failure to the shared error logger without emitting anything.
 */
package o

import common.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun logFlowError(collector: FlowCollector<*>, t: Throwable) {
    ErrorLogger.log(t)
}
