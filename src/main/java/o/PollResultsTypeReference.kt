/*
 * Jackson type token decoding poll results signal maps into a Poll.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Poll

class PollResultsTypeReference : TypeReference<Poll>()
