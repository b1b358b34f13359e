/*
 * Jackson type token decoding execution update signal maps into a Poll.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Poll

class PollUpdateTypeReference : TypeReference<Poll>()
