/*
 * Jackson type token decoding word-cloud results signal maps into a Poll.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Poll

class WordCloudTypeReference : TypeReference<Poll>()
