/*
 * Jackson type token for converting a nested map into a LiveStream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.model.livestream.LiveStream

class LiveStreamTypeReference : TypeReference<LiveStream>()
