/*
 * Logs flow errors through either the catch-handler class, which uses AppLogger, or the collector
 * extension, which uses ErrorLogger; neither one emits a replacement value.
 */
package o

import common.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorLogger : suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        AppLogger.logError(error)
    }
}

fun FlowCollector<*>.FlowErrorLogger(e: Throwable) {
    common.ErrorLogger.logError(e)
}
