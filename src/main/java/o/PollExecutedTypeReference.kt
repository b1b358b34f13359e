/*
 * Jackson type token decoding poll-executed signal maps into a Poll.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Poll

class PollExecutedTypeReference : TypeReference<Poll>()
