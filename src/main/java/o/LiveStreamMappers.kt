/*
 * Maps a LiveStreamRepositoryObject into the optional states of a live stream screen: Q&A,
 * viewers, a Wordly frame and polls, plus playback limits from HLS overrides. Each function reads
 * only its arguments. The Q&A, viewer and Wordly mappers return null when their feature is off,
 * and pollState returns null only when polls are explicitly disabled. Caller-supplied excluded
 * pids or ids filter lists or hide poll results.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.ui.livestream.model.Poll
import o.StreamEvent.StreamState.StreamConfiguration as IntegerRangeConstraint
import o.LivestreamQuestionsState as QnaState
import o.Multipart as PollCountdown

/**
 * Missing overrides fall back to start position 0 and Int.MAX_VALUE for width and height, so a
 * null hls sets no size cap.
 */
fun hlsPlaybackWindow(hls: LiveStream.ConfigOverwrites.Hls?): IntegerRangeConstraint = IntegerRangeConstraint(
    startPosition = hls?.startPosition?.toLong() ?: 0L,
    maxWidth = hls?.maxWidth ?: Int.MAX_VALUE,
    maxHeight = hls?.maxHeight ?: Int.MAX_VALUE
)

fun qnaState(
    streamObject: LiveStreamRepositoryObject,
    streamId: String,
    userId: String,
    excludedPids: List<String>
): QnaState? {
    // A missing stream or disabled Q&A yields null.
    val stream = streamObject.stream ?: return null
    if (!stream.qna) return null

    // For example, upvoting enabled together with private Q&A gives false.
    val upvotingAvailable = stream.qnaUpvotingEnabled && stream.qnaPrivateEnabled.not()

    return QnaState(
        upvotingAvailable,
        stream.qnaPrivateEnabled,
        stream.anonymousEnabled,
        streamObject.highlightedQuestion,
        streamObject.questions?.filter { it.pid !in excludedPids } ?: emptyList(),
        streamObject.questionsSortedByUpvotes?.filter { it.pid !in excludedPids } ?: emptyList(),
        streamObject.upvotedQuestions ?: emptyList(),
        streamId,
        userId
    )
}

fun viewersState(streamObject: LiveStreamRepositoryObject, excludedPids: List<String>): ViewersState? {
    // A null stream or flag counts as false, so viewers appear only when whoIsWatching is
    // explicitly true.
    val whoIsWatching = streamObject.stream?.whoIsWatching ?: false
    if (whoIsWatching.not()) return null

    return ViewersState(
        streamObject.interaction?.viewers?.length,
        streamObject.interaction?.viewers?.count,
        streamObject.interaction?.viewers?.participants?.filter { it.pid !in excludedPids } ?: emptyList()
    )
}

fun wordlyFrameUrl(streamObject: LiveStreamRepositoryObject, darkMode: Boolean): WordlyFrame? {
    if (!streamObject.wordlyEnabled) return null

    // The frame shows for a live stream that is not in PUBLISHED state, or for any in-person
    // session whether live or not.
    val isLive = (streamObject.stream?.isLive == true && streamObject.stream?.state != LiveStream.State.PUBLISHED) ||
                    streamObject.stream?.resolvedSessionType == LiveStream.SessionType.IN_PERSON

    if (isLive.not()) return null

    val fgColor = if (darkMode) "E4E6EB" else "18191A"
    val bgColor = if (darkMode) "18191A" else "FFFFFF"
    val url = "https://attend.wordly.ai/frame/${streamObject.wordlySessionId}?lang=en&fgcolor=$fgColor&bgcolor=$bgColor&enableTTS=true"

    return WordlyFrame(url)
}

fun pollState(streamObject: LiveStreamRepositoryObject, excludedIds: List<String>): PollState? {
    // Only an explicit false disables polls; a missing stream still produces a PollState.
    if (streamObject.stream?.poll == false) return null

    val poll = streamObject.poll
    val pollExecution = poll?.pollExecution
    val winShowResultsTrends = pollExecution?.showResultsLive == true
    val winResultPoll = pollExecution?.results as? Map<String, Number>

    // Live results are summed from the results map, and other votes from the answers;
    // coerceAtLeast(1) prevents division by zero, e.g. results {a:3, b:1} total 4 so a is 75%,
    // while no votes give 1 and every share is 0%.
    val totalVotes = when {
        winShowResultsTrends -> winResultPoll?.takeIf { it.isNotEmpty() }?.values?.sumOf { it.toInt() } ?: 0
        poll != null -> pollExecution?.answers?.sumOf { it.votes } ?: 0
        else -> 0
    }.coerceAtLeast(1)

    // Results are shown only when live results are on and the user has already answered.
    val winShowResults = winShowResultsTrends && poll?.userAnswers?.isNotEmpty() == true

    return PollState(
        pollId = pollExecution?.id,
        votedAnswers = poll?.userAnswers ?: emptyList(),
        blockedAnswers = poll?.blockedUserAnswers ?: emptyList(),
        voteInPercentage = when {
            winShowResultsTrends -> {
                winResultPoll?.mapValues { it.value.toInt().toFloat() / totalVotes * 100.0f }
            }
            else -> pollExecution?.answers?.associate { it.id to it.votes.toFloat() / totalVotes * 100.0f }
        },
        question = pollExecution?.question,
        availableAnswers = pollExecution?.answers ?: emptyList(),
        showResults = pollExecution?.showResults ?: false,
        answerLimit = pollExecution?.answerLimit ?: 1,
        type = pollExecution?.type,
        wordCloudConfig = pollExecution.run {
            // Defaults are single-word entries and a 30-character limit, and the stream's poll
            // colours are cast to String.
            WordCloudConfig(
                this?.allowMultiWords ?: false,
                this?.characterLimit ?: 30,
                this?.wordCloudResults ?: emptyList(),
                colors = streamObject.stream?.pollsColours?.values?.map { it as String } ?: emptyList()
            )
        },
        countDown = poll?.let(::pollCountdown),
        hideResults = pollExecution?.id.orEmpty() in excludedIds,
        winShowResults = winShowResults,
        incomingPoll = streamObject.incomingPoll
    )
}

/**
 * Returns null when the duration is null or 0 or the opening timestamp is missing; otherwise both
 * are multiplied by 1000, e.g. openedAt 5 and duration 10 give 5000L and 10000.
 */
private fun pollCountdown(poll: Poll?): PollCountdown? = poll?.pollExecution?.run {
    val duration = countdownDuration
    val openedAt = votingOpenedTimestamp
    if (duration == null || duration == 0 || openedAt == null) {
        null
    } else {
        PollCountdown(
            openedAt * 1000L,
            duration.toInt() * 1000
        )
    }
}
