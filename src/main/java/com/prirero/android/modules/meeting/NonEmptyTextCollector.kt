package com.prirero.android.modules.meeting

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out null and empty items
 */
class NonEmptyTextCollector<in T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null item that is not a CharSequence makes this cast throw ClassCastException.
        if (value != null && (value as CharSequence).isNotEmpty()) {
            collector.emit(value)
        }
    }
}
