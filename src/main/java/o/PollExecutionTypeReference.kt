/*
 * Jackson type token decoding a map wrapped as pollExecution into a Poll.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Poll

class PollExecutionTypeReference : TypeReference<Poll>()
