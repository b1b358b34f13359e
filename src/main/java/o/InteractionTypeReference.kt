/*
 * Jackson type token that keeps Interaction as the generic target type for convertValue.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Interaction

class InteractionTypeReference : TypeReference<Interaction>()
