package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that parses a JSON String emitted by [upstream] into
 * [MessageNavDoc.ConversationDetails] using the provided [TypeReference].
 */
class ConversationDetailsFlow(
    private val upstream: Flow<String>,
    private val reference: TypeReference<MessageNavDoc.ConversationDetails>
) : Flow<MessageNavDoc.ConversationDetails> {

    override suspend fun collect(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        // A fresh parsing collector is built per collect call, wrapping that call's downstream
        // collector.
        val downstream = ConversationJsonCollector<MessageNavDoc.ConversationDetails>(
            collector = collector,
            reference = reference
        )
        // Decoding runs as upstream emits; a parse exception stops upstream collection and reaches
        // the caller.
        upstream.collect(downstream)
    }
}
