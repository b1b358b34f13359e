package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

/**
 * Type reference used to deserialize the Jackson JSON of [MessageNavDoc.ConversationDetails].
 */
class ConversationDetailsTypeReference :
    TypeReference<MessageNavDoc.ConversationDetails>()
