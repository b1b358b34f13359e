package o

import kotlinx.coroutines.flow.FlowCollector

internal class KeyedOptionsCollector(
    private val collector: FlowCollector<FilterGroup>,
    private val key: String,
) :
    FlowCollector<Map<String, FilterGroup>> {
    override suspend fun emit(value: Map<String, FilterGroup>) {
        // A key absent from the map is emitted as an empty FilterGroup, never skipped.
        collector.emit(value[key] ?: FilterGroup(emptyMap()))
    }
}
