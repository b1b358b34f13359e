/*
 * Wraps a flow of JSON strings as a flow of ConversationDetails: collecting it collects the
 * source, decoding each string through ConversationJsonCollector with the given type reference.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationJsonFlow(private val flow: Flow<String>, private val reference: TypeReference<MessageNavDoc.ConversationDetails>) :
    Flow<MessageNavDoc.ConversationDetails> {
    override suspend fun collect(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        // Each collect call collects the source again.
        flow.collect(ConversationJsonCollector(collector, reference))
    }
}
