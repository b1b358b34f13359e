/*
 * Declares the network calls the live-stream screen makes for one event, each taking the event
 * first and, when the call is about one stream, its live-stream id. The nine suspending calls wrap
 * their outcome in a NetworkResult, three of them as an untyped map of names to values, so callers
 * unwrap the result and read the keys themselves.
 */
package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution

/**
 * The live-stream calls of an event's node: the stream, its initial state, questions and votes,
 * poll answers, watching, targeting and signed assets. Each answer comes back as a NetworkResult.
 */
interface LiveStreamApi {
    suspend fun fetchLiveStream(event: PrireRoEvent, liveStreamId: String): NetworkResult<LiveStream>

    suspend fun fetchInitialState(event: PrireRoEvent, liveStreamId: String): NetworkResult<InitialState>

    suspend fun postQuestion(event: PrireRoEvent, liveStreamId: String, question: String, anonymous: Boolean): NetworkResult<Any>

    suspend fun submitPollAnswers(event: PrireRoEvent, liveStreamId: String, pollId: String, answers: List<String>): NetworkResult<PollExecution>

    suspend fun fetchInteraction(event: PrireRoEvent, objectId: String): NetworkResult<Interaction>

    suspend fun startWatching(event: PrireRoEvent, liveStreamId: String): NetworkResult<Interaction>

    /**
     * The only call that neither suspends nor returns anything, so a caller gets no success or
     * failure back from it.
     */
    fun stopWatching(event: PrireRoEvent, liveStreamId: String)

    suspend fun checkIsTargeted(event: PrireRoEvent, targets: List<Any>, exceptions: List<Any>): NetworkResult<Map<String, Any?>>

    suspend fun voteQuestion(event: PrireRoEvent, liveStreamId: String, upvotes: List<String>, downvotes: List<String>): NetworkResult<Map<String, Any?>>

    suspend fun fetchSignedAsset(event: PrireRoEvent, assetId: String): NetworkResult<Map<String, Any?>>
}
