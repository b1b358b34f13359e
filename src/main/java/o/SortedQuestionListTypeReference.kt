/*
 * Jackson type token for the upvote-sorted question list, decoded as List<Question>.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Question

class SortedQuestionListTypeReference : TypeReference<List<Question>>()
