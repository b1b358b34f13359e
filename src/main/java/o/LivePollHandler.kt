/*
 * Bridges signals from the app's WebSocket client and publisher metadata into a
 * TransitionController, turning map payloads into Poll, Question, LiveStream, Interaction and
 * Slide models with a Jackson ObjectMapper. bind stores the controller and stream id and
 * subscribes to the stream, question and interaction channels. start adds the poll-executed,
 * poll-update and hide-results channels only after setActive(true), and stop removes those three
 * again. When the handler is not active, polls come through the metadata listener instead, which
 * keeps the current execution and question in atomic references to decide whether an update is a
 * new question and which results channel to follow. unbind clears that state and removes the
 * subscriptions and the metadata listener.
 */
package o

import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.PollExecution
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Slide
import com.prirero.android.ui.livestream.model.Type
import com.prirero.android.utils.ObjectMapperFactory
import java.util.concurrent.atomic.AtomicReference
import o.PublisherCallbacks.MetadataListener

/**
 * Handles the live polling connections and events
 */
internal class LivePollHandler(
    private val signals: AppWebSocketClient = app.Injection.contentUpdatePreferences,
    private val mapper: ObjectMapper = ObjectMapperFactory.getMapper(),
) : PollViewLifecycle {

    /**
     * Receiver of every parsed update; it is null before bind and after unbind, and every call
     * through it is skipped then.
     */
    private var callbacks: TransitionController? = null

    /**
     * Set by bind; start, subscribeResults and subscribeWordCloud read it, so calling them before
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var streamId: String

    /**
     * Each subscription field keeps the listener instance currently registered, so the same object
     * can later be passed to removeListener.
     */
    private var liveStreamSub: AppWebSocketClient.SignalListener? = null
    private var questionsSub: AppWebSocketClient.SignalListener? = null
    private var interactionsSub: AppWebSocketClient.SignalListener? = null

    private var pollExecutedSub: AppWebSocketClient.SignalListener? = null
    private var pollUpdateSub: AppWebSocketClient.SignalListener? = null
    private var hiddenExecutionsSub: AppWebSocketClient.SignalListener? = null

    private var resultsSub: AppWebSocketClient.SignalListener? = null
    private var wordCloudSub: AppWebSocketClient.SignalListener? = null

    /**
     * Chooses the poll source: start subscribes to the poll channels only when this is true, and
     * handleMetadata stops after the live flag when it is true.
     */
    private var active = false

    /**
     * Last known poll execution and question; getAndSet in handleMetadata stores the new value and
     * returns the old one in one step for the new-question comparison.
     */
    private val executionRef = AtomicReference<PollExecution?>()
    private val questionRef = AtomicReference<Question?>()

    /**
     * Each listener is removed before its replacement is added, so binding again, for example to
     * another stream id, leaves one listener per channel.
     */
    override fun bind(callbacks: TransitionController, streamId: String) {
        this.callbacks = callbacks
        this.streamId = streamId

        // Metadata handling runs from here until unbind; the listener is one fixed instance, so
        // the remove in unbind finds the same object.
        PublisherCallbacks.registry().listeners.add(metadataListener)

        signals.removeListener(liveStreamSub)
        liveStreamSub = LiveStreamSubscription(
            this@LivePollHandler,
            String.format("liveStream_%s", this.streamId),
            String.format("liveStream/%s/appUpdate", this.streamId)
        ).also { signals.addListener(it) }

        signals.removeListener(questionsSub)
        questionsSub = QuestionsSubscription(
            this@LivePollHandler,
            String.format("questions_%s", this.streamId),
            String.format("liveStream/%s/questions", this.streamId)
        ).also { signals.addListener(it) }

        signals.removeListener(interactionsSub)
        interactionsSub = InteractionsSubscription(
            this@LivePollHandler,
            String.format("vm_interactions_%s", this.streamId),
            String.format("liveStream/%s/interactions", this.streamId)
        ).also { signals.addListener(it) }
    }

    /**
     * active and streamId are not reset, so a later start still uses the old id until bind runs
     * again.
     */
    override fun unbind() {
        executionRef.set(null)
        questionRef.set(null)
        callbacks = null

        PublisherCallbacks.registry().listeners.remove(metadataListener)

        signals.removeListener(liveStreamSub)
        signals.removeListener(interactionsSub)

        signals.removeListener(resultsSub)
        signals.removeListener(wordCloudSub)

        signals.removeListener(questionsSub)

        signals.removeListener(pollExecutedSub)
        signals.removeListener(pollUpdateSub)
        signals.removeListener(hiddenExecutionsSub)
    }

    /**
     * Only the three poll channels are dropped; the results, word-cloud, stream, question and
     * interaction listeners stay registered.
     */
    override fun stop() {
        signals.removeListener(pollExecutedSub)
        signals.removeListener(pollUpdateSub)
        signals.removeListener(hiddenExecutionsSub)
    }

    /**
     * setActive does not call this itself, so start has to follow setActive(true) for the poll
     * channels to open.
     */
    override fun start() {
        if (!active) {
            return
        }

        signals.removeListener(pollExecutedSub)
        pollExecutedSub = PollExecutedSubscription(
            this@LivePollHandler,
            String.format("poll_%s", streamId),
            String.format("%s/poll/executed", streamId)
        ).also { signals.addListener(it) }

        signals.removeListener(pollUpdateSub)
        pollUpdateSub = PollUpdateSubscription(
            this@LivePollHandler,
            String.format("poll_execution_update_%s", streamId),
            String.format("%s/poll/execution/update", streamId)
        ).also { signals.addListener(it) }

        signals.removeListener(hiddenExecutionsSub)
        hiddenExecutionsSub = HiddenExecutionsSubscription(
            this@LivePollHandler,
            String.format("poll_hide-results_%s", streamId),
            String.format("%s/poll/hide-results", streamId)
        ).also { signals.addListener(it) }
    }

    override fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Replaces any earlier results listener, so only the latest poll id is followed; stream "s1"
     * and poll "p9" give the endpoint "s1/poll/results/p9".
     */
    override fun subscribeResults(pollId: String) {
        signals.removeListener(resultsSub)
        resultsSub = object : AppWebSocketClient.SignalListener(
            String.format("poll_%s", streamId),
            String.format("%s/poll/results/%s", streamId, pollId)
        ) {
            override fun onSignalReceived(data: Map<String, Any>) {
                super.onSignalReceived(data)

                val poll: Poll = mapper.convertValue(data, PollResultsTypeReference())

                // unless paused, ignore polls whose results are shown or whose voting is closed
                if (!(callbacks?.isActive() == true) &&
                    (poll.pollExecution?.showResults == true || poll.pollExecution?.votingClosed == true)
                ) {
                    return
                }

                // This listener reads the stored execution but never updates it. Example: stored
                // id "a" with showResults false and incoming id "a" with showResults true gives
                // newQuestion true; the same id with unchanged showResults gives false.
                val execution = executionRef.get()
                val newQuestion = execution?.id != poll.pollExecution?.id
                        || (execution?.showResults != true && poll.pollExecution?.showResults == true)

                callbacks?.setPoll(poll, newQuestion)
            }
        }.also { signals.addListener(it) }
    }

    /**
     * Same flow as subscribeResults, but it decodes with WordCloudTypeReference and listens on the
     * word-cloud results endpoint.
     */
    override fun subscribeWordCloud(pollId: String) {
        signals.removeListener(wordCloudSub)
        wordCloudSub = object : AppWebSocketClient.SignalListener(
            String.format("word_cloud_%s", streamId),
            String.format("%s/word-cloud/results/%s", streamId, pollId)
        ) {
            override fun onSignalReceived(data: Map<String, Any>) {
                super.onSignalReceived(data)

                val poll: Poll = mapper.convertValue(data, WordCloudTypeReference())

                // unless paused, ignore polls whose results are shown or whose voting is closed
                if (!(callbacks?.isActive() == true) &&
                    (poll.pollExecution?.showResults == true || poll.pollExecution?.votingClosed == true)
                ) {
                    return
                }

                val execution = executionRef.get()
                val newQuestion = execution?.id != poll.pollExecution?.id
                        || (execution?.showResults != true && poll.pollExecution?.showResults == true)

                callbacks?.setPoll(poll, newQuestion)
            }
        }.also { signals.addListener(it) }
    }

    /**
     * Opens the results or word-cloud channel for the executed poll's id, chosen by its type.
     * Unlike the metadata path, it subscribes to multiple-choice results without checking
     * showResultsLive and does not store the execution.
     */
    private class PollExecutedSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            val poll: Poll? = handler.mapper.convertValue(data, PollExecutedTypeReference())
            poll?.pollExecution?.id?.let {
                when (poll.pollExecution?.type) {
                    Type.MULTIPLE_CHOICE -> handler.subscribeResults(it)
                    Type.WORD_CLOUD -> handler.subscribeWordCloud(it)
                    else -> {
                    }
                }
            }

            // Runs even when the poll or its execution id is null, so the controller can receive a
            // null poll here.
            handler.callbacks?.setPoll(poll, true)
        }

        override fun onSignalReconnected() {
            super.onSignalReconnected()
            handler.callbacks?.setTime(5000L)
        }
    }

    private class PollUpdateSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            val poll: Poll? = handler.mapper.convertValue(data, PollUpdateTypeReference())
            // Stores the updated execution before notifying, so later results and hide-results
            // signals compare against it; a null poll stores null.
            handler.executionRef.set(poll?.pollExecution)

            handler.callbacks?.setPoll(poll, true)
        }
    }

    private class LiveStreamSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            // Only maps that contain a liveStream entry reach setStream; all other maps are
            // ignored.
            data["liveStream"]?.let {
                val liveStream: LiveStream = handler.mapper.convertValue(
                    it,
                    LiveStreamTypeReference()
                )
                handler.callbacks?.setStream(liveStream)
            }
        }

        override fun onSignalReconnected() {
            super.onSignalReconnected()
            handler.callbacks?.setTimer(5000L, false)
        }
    }

    private class InteractionsSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            handler.callbacks?.let {
                // The interaction is decoded from the whole signal map, not from a nested key.
                TransitionController.update(it, false, 0L, handler.mapper.convertValue(data, InteractionTypeReference()), 3)
            }
        }

        override fun onSignalReconnected() {
            super.onSignalReconnected()
            handler.callbacks?.let { TransitionController.update(it, true, 5000L, null, 4) }
        }
    }

    private class QuestionsSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            // Either list may be missing. If only questionsSortedByUpvotes is present, the first
            // list sent is empty; if both are missing, nothing is sent.
            val questionsList = data["questions"] as? List<*>
            val questionsListSorted = data["questionsSortedByUpvotes"] as? List<*>

            if (questionsList == null && questionsListSorted == null) {
                return
            }

            handler.callbacks?.setQuestions(
                handler.mapper.convertValue(
                    questionsList ?: emptyList<Question>(),
                    QuestionListTypeReference()
                ),
                handler.mapper.convertValue(
                    questionsListSorted ?: emptyList<Question>(),
                    SortedQuestionListTypeReference()
                )
            )
        }
    }

    private class HiddenExecutionsSubscription(
        val handler: LivePollHandler,
        event: String,
        endpoint: String
    ) : AppWebSocketClient.SignalListener(event, endpoint) {
        override fun onSignalReceived(data: Map<String, Any>) {
            super.onSignalReceived(data)

            // runCatching absorbs failures from the controller call. The return inside it is
            // non-local and leaves onSignalReceived while no execution is stored.
            runCatching {
                if (handler.executionRef.get() == null) {
                    return
                }

                (data["hiddenExecutionsIds"] as? List<*>)?.let {
                    // Ids are turned into strings with toString, so numeric ids arrive as their
                    // text form.
                    handler.callbacks?.setOptions(it.map { id -> id.toString() })
                }
            }
        }
    }

    /**
     * Created once per handler, so bind and unbind add and remove the same instance.
     */
    private val metadataListener = object : MetadataListener {
        override fun onMetadata(data: Map<String, Any>?) {
            super.onMetadata(data)

            handleMetadata(this@LivePollHandler, data)
        }
    }

    companion object {
        /**
         * Processes one metadata map in the order live flag, poll, question, slide. The live flag
         * is applied whenever it is a Boolean; the rest runs only when the handler is inactive and
         * data is non-null.
         */
        private fun handleMetadata(handler: LivePollHandler, data: Map<String, Any>?) {

            DebugLog.log("metadata: $data")

            // update the live state when present
            val isLive = data?.get("is_live") as? Boolean
            isLive?.let { handler.callbacks?.setEnabled(it) }

            if (handler.active || data == null) {
                return
            }

            // Poll
            data["poll"].let { pollMap ->

                // extract poll and convert to map object
                val poll: Poll = handler.mapper.convertValue(mapOf(
                    "pollExecution" to runCatching {
                        pollMap?.let {
                            ObjectMapperFactory.getMapper().convertValue(
                                it,
                                StringMapTypeReference
                            )
                        }
                    }.getOrNull()
                ), PollExecutionTypeReference())

                // A missing poll entry or a failed conversion leaves this null, because let runs
                // even on null and runCatching yields null, so the clear branch below runs.
                val execution: PollExecution? = poll.pollExecution

                // clear the poll if there is no execution, or voting is closed and results are hidden
                if (execution == null || execution.votingClosed && !execution.showResults) {
                    // Clearing also drops the results and word-cloud listeners so that no results
                    // for the ended poll reach the controller. For example, votingClosed true with
                    // showResults false lands here.
                    handler.executionRef.set(null)
                    handler.callbacks?.let { TransitionController.clearPoll(it) }

                    handler.signals.removeListener(handler.wordCloudSub)
                    handler.signals.removeListener(handler.resultsSub)
                } else {

                    // The new execution is stored before any comparison, so the next metadata map
                    // compares against this one.
                    val prevExecution = handler.executionRef.getAndSet(execution)

                    // if this is a new question, subscribe to results (if they are enabled)
                    if (prevExecution?.id != execution.id) {
                        when (execution.type) {

                            // subscribe result
                            Type.MULTIPLE_CHOICE -> {
                                // Multiple-choice results are followed only when live results are
                                // enabled, while word clouds are always followed.
                                if (execution.showResultsLive) {
                                    handler.subscribeResults(execution.id)
                                }
                            }

                            // subscribe word cloud
                            Type.WORD_CLOUD -> handler.subscribeWordCloud(execution.id)

                            else -> {
                            }
                        }
                    }

                    // if it's a new question or results just became visible, mark as a new question
                    val newQuestion = prevExecution?.id != execution.id
                            || prevExecution?.showResults == false && execution.showResults

                    // skip the same execution with hidden results unless the live stream is published
                    if (!execution.showResults && prevExecution?.id == execution.id && handler.callbacks?.getState() != LiveStream.State.PUBLISHED) {
                        // Reached for a repeat of the same id with hidden results while the stream
                        // state is not PUBLISHED. return@let leaves only the poll block, so
                        // question and slide handling still run.
                        return@let
                    }

                    handler.callbacks?.setPoll(poll, newQuestion)
                }
            }

            // Question
            data["qna"].let { questionMap ->
                val question: Question? = questionMap?.let {
                    // A failed conversion yields null, which is treated like a missing qna entry
                    // and clears the questions.
                    runCatching {
                        handler.mapper.convertValue(it, QuestionTypeReference())
                    }.getOrNull()
                }

                if (question == null) {
                    handler.callbacks?.let { TransitionController.clearQuestions(it) }
                } else {
                    // Only the id decides newness, so an edited question with the same id is
                    // passed with newQuestion false.
                    val prevQuestion = handler.questionRef.getAndSet(question)
                    val newQuestion = prevQuestion?.id != question.id
                    handler.callbacks?.updateQuestion(question, newQuestion)
                }
            }

            // Slide
            data["slide"].let { slideMap ->
                val slide: Map<String, Any>? = slideMap?.let {
                    runCatching {
                        handler.mapper.convertValue(it, SlideMapTypeReference())
                    }.getOrNull()
                }

                val docId = slide?.get("slideshowDocId") as? String
                // as? Int yields null for a value of another numeric type, such as a Long or a
                // Double, which then clears the slide like a missing entry.
                val index = slide?.get("slideIndex") as? Int

                // Both fields are required; with docId present but slideIndex missing,
                // setSlide(null) clears the slide.
                if (docId != null && index != null) {
                    handler.callbacks?.setSlide(Slide(docId, index))
                } else {
                    handler.callbacks?.setSlide(null)
                }
            }
        }
    }
}
