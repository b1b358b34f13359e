package o

import com.prirero.android.ui.livestream.model.PollAnswer
import com.prirero.android.ui.livestream.model.Type

/**
 * The stream's poll as its panel shows it: the question and answers, this user's votes (and those
 * refused), each answer's share of the votes in percent, whether and how results show, the word-cloud
 * settings and the voting countdown.
 */
data class PollState(
    val pollId: String?,
    val votedAnswers: List<String>,
    val blockedAnswers: List<String>,
    val voteInPercentage: Map<String, Float>?,
    val question: String?,
    val availableAnswers: List<PollAnswer>,
    val showResults: Boolean,
    val answerLimit: Int,
    val type: Type?,
    val wordCloudConfig: WordCloudConfig,
    val countDown: Multipart?,
    val hideResults: Boolean,
    val winShowResults: Boolean,
    val incomingPoll: Boolean,
)
