/*
 * Narrows a flow of keyed OptionSet maps to the OptionSet for one key by collecting it through
 * KeyedOptionsCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsFlow(
    private val flow: Flow<Map<String, OptionSet>>,
    private val key: String,
) : Flow<OptionSet> {
    override suspend fun collect(collector: FlowCollector<OptionSet>) {
        flow.collect(KeyedOptionsCollector(collector, key))
    }
}
