/*
 * Wraps the live-stream HTTP service for one event, building each endpoint URL from the event's
 * nodeUrl and eid and running calls on the injected dispatcher. Each suspend method follows one
 * path: build the URL and any body, call the service, then turn a successful response into
 * NetworkResult.Success holding its body. A failed response becomes NetworkResult.Error with an
 * IOException from the error body text plus the HTTP status code, and a thrown exception becomes
 * an Error without a code. stopWatching is different: it is launched on the shared scope and
 * returns nothing to the caller.
 */
package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.LiveStreamApi as LiveStreamService

/**
 * The dispatcher serves both as the withContext target of every suspend call and as the launch
 * context in stopWatching, so swapping it moves all network work at once; the scope is used only
 * by stopWatching.
 */
internal class LiveStreamRepository(
    private val service: LiveStreamService = DefaultLiveStreamModule.createService(),
    private val scope: CoroutineScope = DefaultLiveStreamModule.scope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LiveStreamApi {

    override suspend fun fetchLiveStream(
        event: PrireRoEvent,
        liveStreamId: String,
    ) = withContext(dispatcher) {
        // This catch also covers a successful response with an empty body, since the !! below then
        // throws and the failure comes back as an Error rather than escaping.
        try {
            // With nodeUrl "N", eid 7 and liveStreamId "s1", this yields
            // "N/api/v1/eid/7/live-stream/s1", the base that the other live-stream paths extend.
            val liveStreamUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId"

            service.getLiveStream(liveStreamUrl).let { response ->
                when (response.isSuccessful) {
                    // On failure the IOException message is the error body text, or null when
                    // there is none, and the code comes from the raw OkHttp response.
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            // The explicit type argument keeps this branch's type equal to the Success branch's,
            // so the method returns NetworkResult<LiveStream>.
            NetworkResult.Error<LiveStream>(exception)
        }
    }

    override suspend fun fetchInitialState(
        event: PrireRoEvent,
        liveStreamId: String,
    ) = withContext(dispatcher) {
        try {
            // Same base path as fetchLiveStream, with the "/initial-state" suffix.
            val initialStateUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/initial-state"

            service.getInitialState(initialStateUrl).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<InitialState>(exception)
        }
    }

    override suspend fun postQuestion(
        event: PrireRoEvent,
        liveStreamId: String,
        question: String,
        anonymous: Boolean,
    ) =
        withContext(dispatcher) {
            try {
                val postQuestionUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/questions"
                // The map mixes a String and a Boolean value, so it is typed with Any values and
                // left to the service to serialize as the request body.
                val body = mutableMapOf("question" to question, "anonymous" to anonymous)

                service.postObject(postQuestionUrl, body).let { response ->
                    when (response.isSuccessful) {
                        true -> NetworkResult.Success(response.body()!!)
                        else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                                .code)
                    }
                }
            } catch (exception: Exception) {
                NetworkResult.Error<Interaction>(exception)
            }
        }

    override suspend fun submitPollAnswers(
        event: PrireRoEvent,
        liveStreamId: String,
        pollId: String,
        answers: List<String>,
    ) = withContext(dispatcher) {
        try {
            // Uses the singular "poll" segment followed by pollId, and the answers list is sent as
            // a single "answers" field.
            val submitPollAnswersUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/poll/$pollId"
            val body = mutableMapOf("answers" to answers)

            service.postPollExecution(submitPollAnswersUrl, body).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<PollExecution>(exception)
        }
    }

    override suspend fun fetchInteraction(
        event: PrireRoEvent,
        objectId: String,
    ) = withContext(dispatcher) {
        try {
            // The stream's current interaction, under the same "interactions" name as its pub/sub channel.
            val interactionUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$objectId/interactions"

            // objectId fills the same path slot that the other methods fill with liveStreamId.
            service.getInteraction(interactionUrl).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<Interaction>(exception)
        }
    }

    override suspend fun startWatching(
        event: PrireRoEvent,
        liveStreamId: String,
    ) = withContext(dispatcher) {
        try {
            val startWatchingUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/start-watching"

            // Posts with no request body; the reply is parsed as an Interaction.
            service.postInteraction(startWatchingUrl).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<Interaction>(exception)
        }
    }

    /**
     * Not suspend, so the caller returns at once; the request runs later on the scope, and its
     * response is dropped.
     */
    override fun stopWatching(event: PrireRoEvent, liveStreamId: String) {
        // There is no try here, so an exception from the call goes to the scope's own handling
        // rather than back to the caller.
        scope.launch(dispatcher) {
            val stopWatchingUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/stop-watching"

            service.postUnit(stopWatchingUrl)
        }
    }

    override suspend fun checkIsTargeted(
        event: PrireRoEvent,
        targets: List<Any>,
        exceptions: List<Any>,
    ) = withContext(dispatcher) {
        try {
            // Unlike the other paths, this one is not under live-stream and ends with a trailing
            // slash.
            val checkIsTargetedUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/targeting/is-targeted/"
            val body = mapOf("targets" to targets, "exceptions" to exceptions)

            // Both lists go in one request, and the reply is returned as a raw string-keyed map.
            service.postMapFallback(checkIsTargetedUrl, body).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<Map<String, Any>>(exception)
        }
    }

    override suspend fun voteQuestion(
        event: PrireRoEvent,
        liveStreamId: String,
        upvotes: List<String>,
        downvotes: List<String>,
    ) = withContext(dispatcher) {
        try {
            // Upvotes and downvotes are sent together in one request, and either list may be
            // empty.
            val voteQuestionsUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/live-stream/$liveStreamId/questions/vote"
            val body = mapOf("upvotes" to upvotes, "downvotes" to downvotes)

            service.postMap(voteQuestionsUrl, body).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<Map<String, Any>>(exception)
        }
    }

    override suspend fun fetchSignedAsset(
        event: PrireRoEvent,
        assetId: String,
    ) = withContext(dispatcher) {
        try {
            // Signed assets sit directly under the eid rather than under a live stream, and the
            // reply is returned as an untyped map.
            val signedAssetUrl = "${event.nodeUrl}/api/v1/eid/${event.eid}/signed-assets/$assetId"

            service.getMap(signedAssetUrl).let { response ->
                when (response.isSuccessful) {
                    true -> NetworkResult.Success(response.body()!!)
                    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw()
                            .code)
                }
            }
        } catch (exception: Exception) {
            NetworkResult.Error<Map<String, Any>>(exception)
        }
    }

    companion object
}
