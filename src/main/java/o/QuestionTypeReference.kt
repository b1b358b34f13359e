/*
 * Jackson type token decoding one qna metadata entry into a Question.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Question

class QuestionTypeReference : TypeReference<Question>()
