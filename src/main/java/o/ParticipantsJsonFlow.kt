/*
 * Exposes a string flow as a ConversationDetails flow: collecting it collects the source, giving
 * each string to the downstream collector's wrapper along with the type reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loader.JsonDecodingCollector

internal class ParticipantsJsonFlow(private val flow: Flow<String>, private val reference: TypeReference<MessageNavDoc.ConversationDetails>) :
    Flow<MessageNavDoc.ConversationDetails> {
    override suspend fun collect(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        // The import selects loader.JsonDecodingCollector, not the same-named class in package o.
        flow.collect(JsonDecodingCollector(collector, reference))
    }
}
