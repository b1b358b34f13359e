package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsFlow(
    private val flow: Flow<Map<String, FilterGroup>>,
    private val key: String,
) : Flow<FilterGroup> {
    override suspend fun collect(collector: FlowCollector<FilterGroup>) {
        // Each collect starts a new upstream collection that passes on only this key's entry.
        flow.collect(KeyedOptionsCollector(collector, key))
    }
}
