package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Slide

/** What the live poll handler (LivePollHandler) tells the live-stream screen as the stream's signals and metadata come in. */
interface LivePollCallbacks {
    /** Whether the screen is paused: poll results are then not passed on. */
    fun isPaused(): Boolean

    /** The state of the stream shown, null before it is loaded. */
    fun state(): LiveStream.State?

    fun onLiveStream(liveStream: LiveStream?)

    fun setLive(isLive: Boolean)

    /** A poll (execution or results) came; newQuestion when it is another execution or its results just showed. */
    fun onPoll(poll: Poll?, newQuestion: Boolean)

    fun clearPoll()

    /** The poll executions hidden from the viewers, by id. */
    fun setHiddenExecutions(ids: List<*>)

    /** Reload the poll after the delay (a reconnect may have missed an execution). */
    fun reloadPollLater(delayMillis: Long)

    /** Reconnect to the stream after the delay. */
    fun reconnectLater(delayMillis: Long, immediate: Boolean)

    fun updateInteraction(interaction: Interaction?)

    /** Reload the interactions (viewers, reactions) after the delay. */
    fun updateInteraction(reload: Boolean, delayMillis: Long)

    fun setQuestions(questions: List<Question>, questionsSortedByUpvotes: List<Question>)

    /** The question highlighted on the stream; newQuestion when it is another one. */
    fun onQuestion(question: Question, newQuestion: Boolean)

    fun clearQuestion()

    /** The slide shown with the stream, or null when none is. */
    fun onSlide(slide: Slide?)
}
