/*
 * For each emitted map, forwards the OptionSet under a fixed key, or an empty OptionSet when that
 * key is missing.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class KeyedOptionsCollector(
    private val collector: FlowCollector<OptionSet>,
    private val key: String,
) :
    FlowCollector<Map<String, OptionSet>> {
    override suspend fun emit(value: Map<String, OptionSet>) {
        collector.emit(value[key] ?: OptionSet(emptyMap()))
    }
}
