package app

import com.prirero.android.ui.livestream.model.PollAnswer
import com.prirero.android.ui.livestream.model.WordCloudEntry

/**
 * A poll's description, this user's answers, the others' answers and how many answers it takes;
 * for its content, a choice poll's choices (with their votes when [showVotes]) and a word cloud's
 * results.
 */
data class PollDetails(
    val description: String?,
    val answers: List<String>,
    val others: List<String>,
    val maxAnswers: Int,
    val choices: List<PollAnswer> = emptyList(),
    val showVotes: Boolean = false,
    val wordCloud: List<WordCloudEntry>? = null,
)
