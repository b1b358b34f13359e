package com.prirero.android.modules.meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the non-empty texts of the source flow.
 */
class ConnectivityTextFlow(private val source: Flow<CharSequence>) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        // Each collect call collects the source again, dropping every empty text.
        source.collect(NonEmptyTextCollector(collector))
    }
}
