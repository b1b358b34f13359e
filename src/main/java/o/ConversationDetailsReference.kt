/*
 * Captures the ConversationDetails type so ResponseFlowLoader can decode it with Jackson.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

/**
 * Subclassing keeps the generic argument readable at runtime.
 */
class ConversationDetailsReference :
    TypeReference<MessageNavDoc.ConversationDetails>()
