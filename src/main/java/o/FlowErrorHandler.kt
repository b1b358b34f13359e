/*
 * Extension on any flow collector that passes a throwable to ErrorReporter.report.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.FlowErrorHandler(e: Throwable) {
    ErrorReporter.report(e)
}
