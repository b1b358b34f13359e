/*
 * Logs a flow error through ErrorLogger; nothing is emitted.
 */
package com.prirero.android.models.block

import kotlinx.coroutines.flow.FlowCollector

import common.ErrorLogger

private fun FlowCollector<Any?>.handleLazyBlockDataError(e: Throwable) {
    ErrorLogger.log(e)
}
