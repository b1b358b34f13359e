/*
 * Anonymous-style TypeReference subclass carrying ConversationDetails as its runtime type for
 * Jackson.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeRefD : TypeReference<MessageNavDoc.ConversationDetails>()
