/*
 * Stores the given question with upvotes taken from its id-matching entry in questions, then emits
 * the visibility flag.
 */
package o

import com.prirero.android.ui.livestream.model.Question
import kotlinx.coroutines.flow.update

internal suspend fun LiveStreamRepository.questionUpvoteUpdater(
    hasIsVisible: Boolean,
    toUpdate: Question?
) {
    liveStreamState().update {
        // A null toUpdate clears the question; with no id match, its own upvotes are kept.
        it.copy(question = toUpdate?.copy(upvotes = it.questions?.firstOrNull { question -> question.id == toUpdate.id }?.upvotes
            ?: toUpdate.upvotes))
    }
    questionVisibilityEvents().emit(hasIsVisible)
}
