package o

import com.prirero.android.models.navdoc.MessageNavDoc

/**
 * The participants of a conversation's details by id, and what is done when new details arrive
 * (o.ConversationDetailsCollector fills it).
 */
abstract class ConversationParticipants {
    val participants: MutableMap<String, MessageNavDoc.ParticipantDetails> = LinkedHashMap()

    abstract fun applyDetails(details: MessageNavDoc.ConversationDetails)

    abstract fun notifyChanged()
}
