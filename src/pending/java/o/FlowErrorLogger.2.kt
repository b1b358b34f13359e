package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs the error; nothing is emitted to the collector.
 */
fun FlowCollector<*>.FlowErrorLogger(e: Throwable) {
    ErrorLogger.logError(e)
}
