/*
 * Pushes each emitted conversation details value into its owner: participants are re-keyed by id,
 * the details applied, then notifyChanged called.
 */
package o

import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationDetailsCollector(private val owner: ConversationParticipants) : FlowCollector<MessageNavDoc.ConversationDetails> {
    override suspend fun emit(details: MessageNavDoc.ConversationDetails) {
        // Clearing first drops participants missing from the new details; on duplicate ids the
        // last one wins.
        owner.participants.clear()
        details.participants.forEach { owner.participants[it.id] = it }
        owner.applyDetails(details)
        owner.notifyChanged()
    }
}
