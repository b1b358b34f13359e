/*
 * Handles errors while loading blocks. It clears the fragment's blocks to an empty list and logs
 * the throwable, without rebuilding the view.
 */
package com.prirero.android.fragments

import o.logError
import kotlinx.coroutines.flow.FlowCollector

internal class BlockLoadErrorHandler(private val fragment: BlocksNavFragment) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<*>, e: Throwable) {
        fragment.blocks = emptyList()
        e.logError()
    }
}
