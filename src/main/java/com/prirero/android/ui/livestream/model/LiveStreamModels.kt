package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A Q&A question of a live stream. The status and approval time come as the node sends them; the safe getters read them. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Question(
    val id: String = "",
    val pid: String? = null,
    val participant: String? = null,
    val question: String = "",
    val upvotes: Int = 0,
    val status: String? = null,
    val approvedTime: Long? = null,
) {
    /** The status as a [Status]; a status the app does not know is null. */
    @get:JsonIgnore
    val safeStatus: Status?
        get() = Status.entries.firstOrNull { it.name == status }

    /** Seconds since the epoch; 0 when the question was not approved. */
    @get:JsonIgnore
    val safeApprovedTime: Long
        get() = approvedTime ?: 0L

    @Suppress("EnumEntryName")
    enum class Status { highlighted }
}

/** The kind of a poll execution. */
enum class Type { MULTIPLE_CHOICE, WORD_CLOUD }

/** One answer of a multiple-choice poll, the text shown for it and its votes. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PollAnswer(
    val id: String = "",
    val answer: String? = null,
    val votes: Int = 0,
)

/** One word of a word-cloud poll and how often it was sent. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WordCloudEntry(
    val text: String = "",
    val votes: Int = 0,
)

/** A poll run during the stream: its question, answers, limits and results. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PollExecution(
    val id: String = "",
    val type: Type? = null,
    val question: String? = null,
    val answers: List<PollAnswer>? = null,
    val answerLimit: Int? = null,
    val showResults: Boolean = false,
    val showResultsLive: Boolean = false,
    val results: Map<String, Any?>? = null,
    val allowMultiWords: Boolean? = null,
    val characterLimit: Int? = null,
    val wordCloudResults: List<WordCloudEntry>? = null,
    val countdownDuration: Int? = null,
    val votingOpenedTimestamp: Long? = null,
    /** Voting on this execution has ended (its results may still show). */
    val votingClosed: Boolean = false,
)

/** The poll currently shown in a stream with this user's answers. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Poll(
    val pollExecution: PollExecution? = null,
    val userAnswers: List<String>? = null,
    val blockedUserAnswers: List<String>? = null,
)

/** Who is watching and the reactions sent, as the node counts them. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Interaction(
    val viewers: Viewers? = null,
    val reactions: Reactions? = null,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Viewers(
        val length: Int? = null,
        val count: Int? = null,
        val participants: List<Viewer>? = null,
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Viewer(val pid: String? = null)
}

/** What the stream screen loads once on opening: the questions, this user's upvotes, the viewers and the current poll. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InitialState(
    val questions: List<Question>? = null,
    val questionsSortedByUpvotes: List<Question>? = null,
    val upvotedQuestionsIds: List<String>? = null,
    val viewers: Interaction.Viewers? = null,
    val poll: Poll? = null,
)
