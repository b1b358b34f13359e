/*
 * Drives the live stream screen's state. The repository's LiveStreamRepositoryObject flow is
 * combined with attendee ids and locally tracked poll answer ids into a UiState, and the same flow
 * fills layoutState and starts shared-player playback for media URLs. Q&A questions and poll
 * answers go to the repository from viewModelScope coroutines. Their outcomes come back as
 * UiMessage entries in messagesState or as LogEntry items in pendingMessages. Two playback
 * listeners that init registers on the shared playback controller feed caption tracks and player
 * statistics back in, and onCleared removes them and stops the poll handler. Building a UiState
 * has side effects: it refreshes the Q&A and caption flags that later calls read, and it records
 * view analytics once per document.
 */
package o

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.LayoutState
import app.LiveStreamScriptRunner
import app.PipAction
import app.StreamPlayer
import com.fasterxml.jackson.core.type.TypeReference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import common.PlaybackRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import java.util.Locale

/**
 * View model of the live stream screen.
 *
 * Builds the UI state from the repository, submits Q&A questions and poll answers,
 * and tracks content views and player statistics.
 */
class LiveStreamViewModel
    /**
     * Only savedState and repository have no defaults; the rest come from AppModule or the
     * EventTracker singleton, which is how Factory builds the view model from two arguments. With
     * isTestMode true, init skips the saved-state reads, the poll-handler binding and the listener
     * registration, so liveStreamId is never assigned in that mode.
     */
    constructor(
        savedState: SavedStateHandle,
        private val repository: LiveStreamViewModelRepository,
        args: LiveStreamArgs = AppModule.liveStreamArgs(),
        val stringProvider: StringTable = AppModule.stringProvider(),
        private val executor: AppScriptsExecutor = AppModule.appScriptsExecutor(),
        private val eventTracker: EventTracker = EventTracker.getInstance(),
        val analytics: Analytics = AppModule.analytics(),
        private val contrastMode: ContrastModeHelper = AppModule.contrastModeHelper(),
        isTestMode: Boolean = false,
    ) : ViewModel() {
        private var isQnaModerationEnabled = false
        // Set by updateFlowsForStream on every build; it selects the private variants of the
        // empty-Q&A text and of the posted confirmation.
        private var isQnaPrivateEnabled = false
        var isLiveCaptionEnabled = false
        private var lastRequestId = 0
        // Maps caption track names to display labels from the stream; CaptionListener reads it. It
        // is null until the first UI state is built.
        private var captionLabels: Map<String, String>? = null
        private var lastUpdateTime = 0L

        // Poll execution ids the user can no longer answer. postQuestion adds to it on
        // ANSWER_LIMIT_EXCEEDED, and each change re-runs the uiState combine so
        // UiStateMapper.toPoll sees the new set.
        private val pollAnswerIdsState = MutableStateFlow<List<String>>(emptyList())
        // The repository's own flow, not a copy; both uiState and layoutState derive from it.
        val liveStreamState: StateFlow<LiveStreamRepositoryObject> = repository.liveStreamState

        // Append-only list of UiMessage signals. Every producer appends through update with list
        // concatenation, so appends from different collectors are not lost, and nothing in this
        // class removes entries.
        private val messagesState = MutableStateFlow<List<UiMessage>>(emptyList())
        val messages: StateFlow<List<UiMessage>> = messagesState.asStateFlow()

        // Chat log lines from question and poll submissions, appended as each network result
        // returns; it is Compose state, so the screen recomposes on each append.
        val pendingMessages: MutableState<List<LogEntry>> =
            mutableStateOf(emptyList())

        // Set to null rather than an empty list when no subtitle track survives CaptionListener's
        // filtering.
        val captionTracks: MutableState<List<UiTrack>?> = mutableStateOf(null)

        // Mirrors the stream's liveCaptionsEnabled flag and is refreshed on every UI state build.
        val isLiveCaptionsOn = mutableStateOf(false)

        /** One-off events for the UI, e.g. a DocumentOpenEvent before a document opens (OpenDocumentLambda). */
        val uiEvents = MutableStateFlow<List<LiveStreamUiEvent>>(emptyList())

        val appScriptsExecutor: AppScriptsExecutor get() = executor

        /** The interactions overlay (LiveStreamInteractionsOverlay): whether it shows and how far up it sits. */
        val interactionsVisible = mutableStateOf(false)
        // This class never writes these offset states; the screen owns them.
        val offsetLarge = mutableStateOf(false)
        val offsetMediumPrimary = mutableStateOf(false)
        val offsetMediumSecondary = mutableStateOf(false)

        /** What the screen lays out (LiveStreamComposeFragment): loading, the loaded stream, or the failure to load it. */
        val layoutState = MutableStateFlow<LayoutState>(LayoutState.Loading)

        /** Picture-in-picture changes the screen has not handled yet. */
        val pipActions = MutableStateFlow<List<PipAction>>(emptyList())

        /** Only a stream playing in the player can go on in a picture-in-picture window. */
        val isPipMode: Boolean
            get() = StreamPlayer.isMediaUrl((layoutState.value as? LayoutState.Loaded)?.url)

        /** The Q&A rate limit (RateLimitedAnswerLambda): at most 2 questions in 60 s, unless it is off. */
        var isRateLimitDisabled = false
        // This class neither reads nor writes these two; as public vars they hold the limit's
        // window start and question count across calls by code that holds the view model.
        var rateLimitWindowStart = 0L
        var recentQuestionCount = 0

        /** The app's texts, for the messages the screen adds to its Q&A chat. */
        val translations: StringTable get() = stringProvider

        /** What the Q&A chat shows besides the questions: the screen's own messages (SystemMessage). */
        val chatItems = java.util.concurrent.atomic.AtomicReference<List<Any>>(emptyList())

        /** Runs the live stream's app scripts by name (ScriptAwaitLambda waits for one to finish). */
        val scriptRunner: LiveStreamScriptRunner by lazy { LiveStreamScriptRunner(executor) }

        /** The stream's poll, Q&A and slide signals, told to the repository's state. */
        private val livePollHandler: PollViewLifecycle = repository.livePollHandler

        // Attendee id flow for the event's appEIDPID, built once from args; it is one of the three
        // inputs to uiState.
        private val attendeeIdsFlow = args.attendeeIdsFlow(args.event.appEIDPID)

        // The listener instances are kept as fields so that onCleared removes the same objects
        // that init added.
        private val captionListener = CaptionListener()
        private val playerEventListener = PlayerEventListener()

        // Restored from the "nav_doc" saved-state entry and passed unchanged into every StreamLess
        // and Live state; it stays null in test mode or when the saved value is not a
        // WebViewNavDoc.
        private var navDoc: WebViewNavDoc? = null

        // lateinit because test mode never assigns it.
        private lateinit var liveStreamId: String

        // Assigned once in init and used as the Q&A content URL in every UI state; it is empty
        // when args carry no event.
        private val contentUrl: String

        init {
            if (!isTestMode) {
                navDoc = savedState.get<Any>("nav_doc") as? WebViewNavDoc
                // The saved-state key wins, then the nav doc's id, and an empty string is used
                // when both are absent; whichever results is still bound and sent to the
                // repository.
                liveStreamId = savedState.get<String>(LIVE_STREAM_ID_KEY) ?: navDoc?.liveStreamId ?: ""
                // Binding and the repository's id are set before any of the flows below start
                // collecting.
                livePollHandler.bind(repository, liveStreamId)
                repository.setLiveStreamId(liveStreamId)
                // Registers on the process-wide playback controller; if the repository or
                // controller is null, no captions or statistics arrive.
                PlaybackRepository.getInstance()?.playbackController?.listeners?.add(captionListener)
                PlaybackRepository.getInstance()?.playbackController?.listeners?.add(playerEventListener)
                // Tags crash reports with the stream id until onCleared resets the key.
                FirebaseCrashlytics.getInstance().setCustomKey("liveStreamId", liveStreamId)
            }

            // contentUrl is a val assigned exactly once, so this expression must either produce a
            // String or throw out of the constructor.
            contentUrl =
                if (args.eventPresent) {
                    val nodeUrl = args.event.nodeUrl
                    val eid = args.event.eid
                    try {
                        // Arguments for a static method taking two Strings, in order node URL then
                        // event id.
                        val params = arrayOf<Any?>(nodeUrl, eid)
                        // the target method is resolved reflectively and cached by id
                        var method = ReflectionCache.methods.get(1852862619)
                        // On a cache miss, the class comes from ReflectionCache.loadClass with the
                        // computed arguments below, findIgnoreUnknownProperties(String, String) is
                        // looked up on it, and the Method is stored under the same id so later
                        // constructions skip the lookup.
                        if (method == null) {
                            val i = (ViewConfiguration.getTouchSlop() shr 8) + 32
                            val length = PointF.length(0.0f, 0.0f)
                            method =
                                (
                                    ReflectionCache.loadClass(
                                        i,
                                        (17088 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                                        View.MeasureSpec.getMode(0) + 1531,
                                    ) as Class<*>
                                ).getMethod("findIgnoreUnknownProperties", String::class.java, String::class.java)
                            ReflectionCache.methods.put(1852862619, method)
                        }
                        (method as Method).invoke(null, *params) as String
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and any failure here aborts construction of the view model.
                        throw e.cause ?: e
                    }
                } else {
                    ""
                }

            // Each true emission appends one QnaChanged message; false values are dropped, so a
            // change back to false produces nothing.
            repository.qnaChanges()
                .filter { it }
                .onEach { messagesState.update { messages -> messages + UiMessage.QnaChanged } }
                .launchIn(viewModelScope)
            // Same pattern for caption changes, appending CaptionsChanged.
            repository.captionChanges()
                .filter { it }
                .onEach { messagesState.update { messages -> messages + UiMessage.CaptionsChanged } }
                .launchIn(viewModelScope)
            // Runs on every repository state, but updateLayoutState only acts until a Loaded
            // layout is current.
            liveStreamState.onEach { updateLayoutState(it) }.launchIn(viewModelScope)
            // A load failure replaces the current layout, even a Loaded one, with Error(null). A
            // later state carrying a stream sets Loaded again, because updateLayoutState only
            // skips when Loaded is current.
            repository.loadFailed.filter { it }.onEach { layoutState.value = LayoutState.Error(null) }.launchIn(viewModelScope)
        }

        /**
         * The layout is loaded once the stream is: a stream with a media URL plays in the shared
         * player first, so the player view gets the engine this play uses.
         */
        private fun updateLayoutState(repositoryObject: LiveStreamRepositoryObject) {
            // Nothing happens until the repository state carries a stream.
            val stream = repositoryObject.stream ?: return
            // While Loaded is current, repeated state emissions neither restart playback nor
            // replace the layout.
            if (layoutState.value is LayoutState.Loaded) return
            if (StreamPlayer.isMediaUrl(stream.url)) {
                // Playback is started before Loaded is published, so the player view meets an
                // engine already playing this URL.
                PlaybackRepository.getInstance()?.playbackController?.play(stream.url!!, cookies = stream.cookies)
            }
            // keepsPlayingInBackground carries the streamLess flag. A non-media URL still produces
            // Loaded, only without a player started for it.
            layoutState.value = LayoutState.Loaded(stream.url, keepsPlayingInBackground = stream.streamLess)
        }

        /** Playback pauses while the screen is in the background and goes on when it returns. */
        fun setBackgrounded(backgrounded: Boolean) {
            // Acts only while the loaded URL is a media URL, so web or stream-less layouts never
            // pause the shared player.
            if (!isPipMode) return
            val player = PlaybackRepository.getInstance()?.playbackController
            if (backgrounded) player?.pause() else player?.resume()
        }

        /** The new-poll check (NewPollCheckReference) over two successive states; the first may be null. */
        suspend fun checkIfIsNewPoll(
            previous: LiveStreamRepositoryObject?,
            current: LiveStreamRepositoryObject,
        ): LiveStreamRepositoryObject = onLiveStreamChanged(previous ?: LiveStreamRepositoryObject(), current)

        /** Posts the question in the background (RateLimitedAnswerLambda), as submitQuestion does. */
        fun postQuestion(
            question: String,
            isStream: Boolean,
            sendStatistics: Boolean,
        ) {
            // The call does not wait for the result; the outcome only shows up in pendingMessages
            // via submitQuestion, and the coroutine is cancelled with viewModelScope.
            viewModelScope.launch { submitQuestion(question, isStream, sendStatistics) }
        }

        // combine emits once all three inputs have emitted, then on any change. runningReduce
        // passes each consecutive pair of repository states through onLiveStreamChanged so that a
        // new poll execution is noticed. Eagerly starts collecting at construction, and
        // UiState.Empty is the value until the first combination; buildUiState and its side
        // effects run on every emission.
        val uiState: StateFlow<UiState> =
            combine(
                attendeeIdsFlow,
                liveStreamState.runningReduce { previous, current -> onLiveStreamChanged(previous, current) },
                pollAnswerIdsState,
            ) { attendeeIds, repositoryObject, pollAnswerIds ->
                buildUiState(args, attendeeIds, repositoryObject, pollAnswerIds)
            }
                .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Empty)

        // Maps a document id to the last document type tracked for it, so trackView does not
        // repeat the same view event on every rebuild.
        private val lastViewed = mutableMapOf<String, String>()

        private fun onLiveStreamChanged(
            previous: LiveStreamRepositoryObject,
            current: LiveStreamRepositoryObject,
        ): LiveStreamRepositoryObject {
            // Example: previous execution "a" and current "b" append NewPollExecution; "b" again
            // appends nothing; a current of null appends nothing, so a poll ending produces no
            // message.
            val currentExecutionId = current.poll?.pollExecution?.id
            if (currentExecutionId != null && currentExecutionId != previous.poll?.pollExecution?.id) {
                messagesState.update { it + UiMessage.NewPollExecution }
            }
            // Returns current unchanged, so runningReduce's accumulator is always the latest
            // state, never a merged one.
            return current
        }

        private fun buildUiState(
            args: LiveStreamArgs,
            attendeeIds: List<String>,
            repositoryObject: LiveStreamRepositoryObject,
            pollAnswerIds: List<String>,
        ): UiState {
            // Must run before buildSourceString, which reads the isQnaPrivateEnabled value set
            // here, so the empty text matches the stream being mapped.
            updateFlowsForStream(repositoryObject)
            val navDoc = navDoc
            // The Q&A empty-list text, with the user's fields filled into the template.
            val emptyText = buildSourceString(args)
            val contentUrl = contentUrl
            val isPreview = args.isPreview()
            val isDark = contrastMode.appearance == ContrastModeHelper.Appearance.Dark
            val event = args.event
            // Logs the whole repository object on every emission.
            Logger.logDebug(repositoryObject.toString())
            val stream = repositoryObject.stream
            // Branch order picks the state: no stream gives Empty; streamLess gives StreamLess
            // whatever the state; PENDING gives Live; a third-party provider with a non-native URL
            // gives Live; everything else gives Live with clapping, slide and the ID3 flag.
            // Example: a THIRD_PARTY stream in PENDING takes the PENDING branch, because that test
            // comes first.
            val state: UiState =
                if (stream == null) {
                    UiState.Empty
                } else if (stream.streamLess) {
                    // A stream-less state carries no URL, HLS config or player flags, only Q&A,
                    // attendees, poll and theme.
                    val qna = UiStateMapper.toQna(repositoryObject, emptyText, contentUrl, attendeeIds)
                    val attendees = UiStateMapper.toAttendees(repositoryObject, attendeeIds)
                    val poll = UiStateMapper.toPoll(repositoryObject, pollAnswerIds)
                    val hasLoadedInitialState = repositoryObject.isStreamDataLoaded
                    val theme = UiStateMapper.toTheme(repositoryObject, isDark)
                    UiState.StreamLess(
                        stream.id,
                        navDoc,
                        qna,
                        attendees,
                        poll,
                        theme,
                        isPreview,
                        hasLoadedInitialState,
                    )
                } else if (LiveStream.State.PENDING == stream.state) {
                    val isNativeUrl = VideoPlayer.isNativeUrl(stream.url)
                    val theme = UiStateMapper.toTheme(repositoryObject, isDark)
                    val qna = UiStateMapper.toQna(repositoryObject, emptyText, contentUrl, attendeeIds)
                    val attendees = UiStateMapper.toAttendees(repositoryObject, attendeeIds)
                    val poll = UiStateMapper.toPoll(repositoryObject, pollAnswerIds)
                    // isLive needs a repository stream id as well as both the published and the
                    // live flag on the stream.
                    val isLive = repositoryObject.liveStreamId != null && stream.isPublished && stream.isLive
                    val hlsConfig = UiStateMapper.toHlsConfig(stream.configOverwrites?.hls)
                    // Here the id comes from the repository object, with an empty-string fallback,
                    // while the third-party branch uses stream.id. The background image URL is the
                    // event's node URL with the stream's path appended.
                    UiState.Live(
                        repositoryObject.liveStreamId ?: "",
                        stream.url ?: "",
                        isNativeUrl,
                        false,
                        stream.qnaOnVodEnabled,
                        navDoc,
                        stream.state,
                        true,
                        stream.startTime?.toLong() ?: 0L,
                        qna,
                        attendees,
                        poll,
                        null,
                        "${event.nodeUrl}${stream.backgroundImageUrl}",
                        theme,
                        stream.cookies,
                        isPreview,
                        repositoryObject.isStreamDataLoaded,
                        false,
                        isLive,
                        hlsConfig,
                        false,
                    )
                } else if (LiveStream.Provider.THIRD_PARTY == stream.provider && !VideoPlayer.isNativeUrl(stream.url)) {
                    val theme = UiStateMapper.toTheme(repositoryObject, isDark)
                    val qna = UiStateMapper.toQna(repositoryObject, emptyText, contentUrl, attendeeIds)
                    val attendees = UiStateMapper.toAttendees(repositoryObject, attendeeIds)
                    val poll = UiStateMapper.toPoll(repositoryObject, pollAnswerIds)
                    val isLive = repositoryObject.liveStreamId != null && stream.isPublished && stream.isLive
                    val hlsConfig = UiStateMapper.toHlsConfig(stream.configOverwrites?.hls)
                    // In this branch the native flag and clapping are always false, and the
                    // finished flag depends only on the FINISHED state.
                    UiState.Live(
                        stream.id,
                        stream.url ?: "",
                        false,
                        false,
                        stream.qnaOnVodEnabled,
                        navDoc,
                        stream.state,
                        stream.state == LiveStream.State.FINISHED,
                        stream.startTime?.toLong() ?: 0L,
                        qna,
                        attendees,
                        poll,
                        null,
                        "${event.nodeUrl}${stream.backgroundImageUrl}",
                        theme,
                        stream.cookies,
                        isPreview,
                        repositoryObject.isStreamDataLoaded,
                        true,
                        isLive,
                        hlsConfig,
                        false,
                    )
                } else {
                    val isNativeUrl = VideoPlayer.isNativeUrl(stream.url)
                    // Example: clapping on, a REMOTE session and state FINISHED enable it; a
                    // non-REMOTE session disables it whatever the state.
                    val isClappingEnabled =
                        stream.clapping &&
                            stream.resolvedSessionType == LiveStream.SessionType.REMOTE &&
                            listOf(
                                LiveStream.State.LIVE,
                                LiveStream.State.PUBLISHED,
                                LiveStream.State.FINISHED,
                            ).contains(stream.state)
                    val theme = UiStateMapper.toTheme(repositoryObject, isDark)
                    val qna = UiStateMapper.toQna(repositoryObject, emptyText, contentUrl, attendeeIds)
                    val attendees = UiStateMapper.toAttendees(repositoryObject, attendeeIds)
                    val poll = UiStateMapper.toPoll(repositoryObject, pollAnswerIds)
                    val isLive = repositoryObject.liveStreamId != null && stream.isPublished && stream.isLive
                    val hlsConfig = UiStateMapper.toHlsConfig(stream.configOverwrites?.hls)
                    // Here finished also needs hardRelease not to be false, so a null hardRelease
                    // counts as released. Only this branch carries the slide, and the last flag
                    // stays true until the repository has received its first ID3 live marker.
                    UiState.Live(
                        repositoryObject.liveStreamId ?: "",
                        stream.url ?: "",
                        isNativeUrl,
                        isClappingEnabled,
                        stream.qnaOnVodEnabled,
                        navDoc,
                        stream.state,
                        stream.state == LiveStream.State.FINISHED && repositoryObject.hardRelease != false,
                        stream.startTime?.toLong() ?: 0L,
                        qna,
                        attendees,
                        poll,
                        repositoryObject.slide,
                        "${event.nodeUrl}${stream.backgroundImageUrl}",
                        theme,
                        stream.cookies,
                        isPreview,
                        repositoryObject.isStreamDataLoaded,
                        false,
                        isLive,
                        hlsConfig,
                        !repositoryObject.receivedInitialId3Live,
                    )
                }
            // Records views for the selected question and the poll of each built state; trackView
            // drops repeats across rebuilds.
            setPollResult(state)
            return state
        }

        // The poll-answer path: input goes to repository.postQuestion, and errors map to the
        // polling alert strings.
        fun postQuestion(
            input: List<String>,
            logEntry: LogEntry? = null,
            isStream: Boolean = false,
        ) {
            val currentUI = uiState.value as? UiState.Live
            // Returns without posting or adding any message while the current UI is Live in
            // PUBLISHED state; a non-Live UI passes, because the safe cast gives null.
            if (LiveStream.State.PUBLISHED == currentUI?.state) {
                return
            }
            // The Placeholder is appended before the request. Success or Failure follows only for
            // those two result types; any other NetworkResult leaves only the Placeholder.
            messagesState.update { it + UiMessage.Placeholder }
            viewModelScope.launch {
                val result = repository.postQuestion(input)
                when (result) {
                    is NetworkResult.Success -> {
                        messagesState.update { it + UiMessage.Success }
                        // The caller's entry is logged only on success.
                        logEntry?.also { pendingMessages.value += it }
                    }
                    is NetworkResult.Error -> {
                        val throwable = result.exception
                        val errorMessage = result.statusCode
                        // The exception message is parsed as a JSON object; a parse failure or a
                        // null message yields null, so no server error code is read.
                        val message =
                            runCatching {
                                val mapper = ObjectMapperFactory.create()
                                mapper.readValue(
                                    throwable.message ?: "",
                                    object : TypeReference<Map<String, Any>>() {},
                                )
                            }.getOrNull()

                        val answerLimitExceeded = message?.get("error") as? String
                        val errorForStream =
                            when {
                                // Example: status 400 with isStream true and body
                                // {"error":"ANSWER_LIMIT_EXCEEDED"} yields that code. Status 400
                                // with isStream false, or status 500, yields null and falls
                                // through to the generic polling error.
                                errorMessage?.toInt() == 400 && isStream -> answerLimitExceeded
                                else -> null
                            }

                        messagesState.update { it + UiMessage.Failure }
                        // With no code the empty string matches neither case, so the else entry is
                        // used.
                        pendingMessages.value +=
                            when (errorForStream ?: "") {
                                "ANSWER_CONTAINS_BLOCKED_WORDS" -> {
                                    LogEntry("live-stream.polling.alert.blockedWords")
                                }
                                "ANSWER_LIMIT_EXCEEDED" -> {
                                    // Adds the current poll execution id to the blocked set; going
                                    // through a set keeps each id once even after repeated limit
                                    // errors.
                                    pollAnswerIdsState.update { ids ->
                                        ids.toMutableSet()
                                            .apply { add(liveStreamState.value.poll?.pollExecution?.id ?: "") }
                                            .toList()
                                    }
                                    LogEntry("live-stream.polling.alert.you_cannot_submit_more")
                                }
                                else -> {
                                    LogEntry("live-stream.polling.error")
                                }
                            }
                    }
                    else -> {}
                }
            }
        }

        // Turns each statistics callback from the shared player into a LiveStreamEvent for the
        // currently loaded stream.
        private inner class PlayerEventListener : PlaybackListener {
            override fun sendStatistics(
                playerVideoId: String,
                engineVersion: String?,
                rootSourceViewId: String?,
                rootSourceId: String?,
                elementId: String?,
                sessionId: String,
                totalPlayTime: Int,
                backwardsSeekTimeWatched: Int,
                buffered: Int,
                videoTime: Long,
                windowInfo: String,
            ) {
                // Statistics are dropped while no stream is loaded.
                val liveStream = liveStreamState.value.stream ?: return
                val documentType = liveStream.analyticParams?.get("document_type") as? String
                // document_type may stay null, while document_id falls back to an empty string.
                val documentId = liveStream.analyticParams?.get("document_id") as? String ?: ""
                val deviceId = DeviceIdProvider.getDeviceId()
                val liveStreamEvent =
                    LiveStreamEvent(
                        documentId,
                        documentType,
                        LiveStreamEvent.PlayerEvent(
                            LiveStreamEvent.PlayerEvent.Source(rootSourceViewId, rootSourceId),
                            backwardsSeekTimeWatched,
                            buffered,
                            videoTime,
                        ),
                        LiveStreamEvent.NetworkInfo(deviceId),
                        playerVideoId,
                        totalPlayTime,
                        elementId,
                        sessionId,
                        listOf(windowInfo),
                    )
                // Only events the tracker accepts are sent.
                if (EventTracker.isTrackable(liveStreamEvent)) {
                    eventTracker.track(liveStreamEvent)
                }
            }
        }

        // Converts the event user to a map for the template placeholders; with no event, the
        // template is formatted against an empty map.
        private fun buildSourceString(args: LiveStreamArgs): String {
            val user = if (args.eventPresent) {
                val mapper = ObjectMapperFactory.create()
                mapper.convertValue(
                    args.event.user, object : TypeReference<Map<String, Any?>>() {},
                )
            } else {
                emptyMap()
            }
            // Relies on isQnaPrivateEnabled having been refreshed earlier in the same
            // buildUiState.
            val stringId = if (isQnaPrivateEnabled) "qna.private_empty" else "qna.empty"
            return TemplateFormatter.format(
                stringProvider.get(stringId),
                user,
            )
        }

        // Records views rather than storing anything: for Empty neither a question nor a poll is
        // found, so nothing is tracked.
        private fun setPollResult(to: UiState) {
            val question =
                if (to is UiState.StreamLess) {
                    to.qna?.selectedQuestion
                } else (if (to is UiState.Live) to.qna?.selectedQuestion else null)
            val prefix = if (to is UiState.StreamLess) to.poll else (if (to is UiState.Live) to.poll else null)
            question?.also { trackView(it.id, "live_qna_question") }
            prefix?.also {
                // Example: a poll with showResults true is tracked as "poll-execution-result";
                // when the same poll later hides its results, the type changes and a new view is
                // tracked.
                val docType = if (it.showResults) "poll-execution-result" else "poll-execution"
                // A poll with a null id is tracked under "unknown".
                trackView(it.id ?: "unknown", docType)
            }
        }

        suspend fun submitQuestion(
            question: String,
            isStream: Boolean,
            sendStatistics: Boolean = true,
        ) {
            // Outcomes: success with private Q&A always adds the private confirmation, whatever
            // sendStatistics is; success with public Q&A adds the posted entry only if
            // sendStatistics is true; an error adds the error entry; other results add nothing.
            when (val result = repository.submit(question, isStream)) {
                is NetworkResult.Success ->
                    if (this.isQnaPrivateEnabled) {
                            pendingMessages.value +=
                                LogEntry(
                                    stringProvider.get("qna.private_input_posted"),
                                )
                        } else if (sendStatistics) {
                            pendingMessages.value += LogEntry(stringProvider.get("qna.input.posted"))
                        }
                is NetworkResult.Error -> {
                    pendingMessages.value += LogEntry(stringProvider.get("qna.input.error"))
                }
                else -> {}
            }
        }

        // Runs on every build, so each emission of a stream with hardRelease true appends another
        // HardRelease message.
        private fun updateFlowsForStream(stream: LiveStreamRepositoryObject) {
            if (stream.hardRelease == true) {
                messagesState.update { it + UiMessage.HardRelease }
            }

            isQnaModerationEnabled = stream.stream?.qnaModerationEnabled == true
            isQnaPrivateEnabled = stream.stream?.qnaPrivateEnabled == true
            // Replaced on every build; null when the stream is missing or has no labels, which
            // leaves CaptionListener with raw track names.
            captionLabels = stream.stream?.liveCaptionsLabels
            isLiveCaptionsOn.value = (stream.stream?.liveCaptionsEnabled == true)
        }

        // Enabling marks the handler active and then starts it; disabling only stops it and leaves
        // the active flag as it was.
        fun setLiveUpdatesEnabled(enabled: Boolean) {
            if (enabled) {
                livePollHandler.setActive(true)
                livePollHandler.start()
                return
            }
            livePollHandler.stop()
        }

        // True only for a stream that is not stream-less and whose Live UI state reports the
        // player ready; each true result appends a Ready message, so repeated calls append
        // repeatedly.
        fun isStreamReady(): Boolean {
            val uiStreamState = uiState.value as? UiState.Live
            val liveState = uiStreamState?.isPlayerReady ?: false
            val stream = liveStreamState.value.stream
            val ready = stream != null && !stream.streamLess && liveState
            if (ready) {
                messagesState.update { it + UiMessage.Ready }
            }
            return ready
        }

        private fun trackView(
            viewId: String,
            documentType: String,
        ) {
            // The same id with a different document type is tracked again and overwrites the
            // stored type.
            if (lastViewed[viewId] == documentType) {
                return
            }
            lastViewed[viewId] = documentType
            analytics.track(
                PrireRoAnalyticsEvent("view", viewId, documentType),
            )
        }

        // Undoes what init registered: the crash keys are reset to the literal "null", the same
        // two listener objects are removed, and the poll handler is stopped before it is unbound.
        override fun onCleared() {
            super.onCleared()
            FirebaseCrashlytics.getInstance().setCustomKey("liveStreamId", "null")
            FirebaseCrashlytics.getInstance().setCustomKey("session", "null")
            PlaybackRepository.getInstance()?.playbackController?.listeners?.remove(captionListener)
            PlaybackRepository.getInstance()?.playbackController?.listeners?.remove(playerEventListener)
            livePollHandler.stop()
            livePollHandler.unbind()
            repository.onCleared()
            // The shared player is stopped only if the loaded layout had a media URL; otherwise it
            // is left running.
            if (isPipMode) PlaybackRepository.getInstance()?.playbackController?.stop()
        }

        // Renames the player's subtitle tracks with the stream's caption labels and publishes the
        // result to captionTracks.
        private inner class CaptionListener : PlaybackListener {
            override fun onSubtitlesTracksInfoChanged(tracks: List<UiTrack>) {
                super.onSubtitlesTracksInfoChanged(tracks)
                // Labels from the latest built state; before the first build there are none, so
                // caption-named tracks keep their raw names and are filtered out below.
                val labels = captionLabels ?: emptyMap()
                val parsedTracks =
                    tracks.map { track ->
                        val trackName = track.label.orEmpty()
                        // Example with labels {"caption_en" to "English"}: track "caption_en"
                        // becomes "English"; "caption_fr" has no entry, stays "caption_fr" and is
                        // removed by the filter; a track with no label and lang "de" gets that
                        // locale's display language; any other track keeps its label, which may be
                        // null.
                        val displayName =
                            if (trackName.contains("caption_")) {
                                labels.getOrDefault(trackName, trackName)
                            } else if (track.label.isNullOrEmpty() && track.lang.isNullOrEmpty().not()) {
                                Locale(track.lang!!).displayLanguage
                            } else {
                                track.label
                            }

                        UiTrack(
                            track.trackGroupHash,
                            displayName,
                            track.lang,
                            track.selected,
                        )
                    }
                        .filter { track -> !track.label.orEmpty().contains("caption_") } // drop caption tracks without a label
                if (parsedTracks.isNotEmpty()) {
                    captionTracks.value = parsedTracks
                } else {
                    captionTracks.value = null
                }
            }
        }

        companion object {
            /**
             * Saved-state key for the stream id; init reads it before falling back to the nav doc.
             */
            const val LIVE_STREAM_ID_KEY = "LiveStreamComposeFragment.LIVE_STREAM_ID_KEY"
        }

        // Creates the view model with its default dependencies.
        class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
            AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // Ignores key and modelClass and returns a LiveStreamViewModel backed by a new
                // DefaultLiveStreamRepository on each call, with every other dependency at its
                // default.
                val repository: LiveStreamViewModelRepository = DefaultLiveStreamRepository()
                return LiveStreamViewModel(
                    savedState = handle,
                    repository = repository,
                ) as T
            }
        }
    }
