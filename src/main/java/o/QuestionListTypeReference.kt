/*
 * Jackson type token keeping List<Question> as the generic target for question lists.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Question

class QuestionListTypeReference : TypeReference<List<Question>>()
