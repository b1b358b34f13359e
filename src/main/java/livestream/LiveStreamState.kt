package livestream

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question

/** What the live stream's repository knows of the stream: the stream, its Q&A, viewers and poll. */
data class LiveStreamState(
    val liveStreamId: String? = null,
    val stream: LiveStream? = null,
    val questions: List<Question>? = null,
    val questionsSortedByUpvotes: List<Question>? = null,
    val highlightedQuestion: Question? = null,
    val question: Question? = null,
    val interaction: Interaction? = null,
    val upvotedQuestions: List<String>? = null,
    val poll: Poll? = null,
    val isStreamDataLoaded: Boolean = false,
    val shouldShowPollDetails: Boolean = false,
    val isFinished: Boolean = false,
    val interactionRemoved: Boolean = false,
    /** Live captions by Wordly: whether the stream has them and the Wordly session that shows them. */
    val wordlyEnabled: Boolean = false,
    val wordlySessionId: String? = null,
    /** A new poll is on its way (announced, not shown yet). */
    val incomingPoll: Boolean = false,
    val hardRelease: Boolean? = null,
    val slide: com.prirero.android.ui.livestream.model.Slide? = null,
    val receivedInitialId3Live: Boolean = false,
)
