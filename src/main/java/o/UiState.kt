package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.ui.livestream.model.Slide

/** What the live stream screen of o.LiveStreamViewModel shows. */
sealed class UiState {
    /** No stream loaded yet. */
    object Empty : UiState()

    /** A session without a video: only its Q&A, attendees and poll. */
    data class StreamLess(
        val id: String,
        val navDoc: WebViewNavDoc?,
        val qna: UiQna?,
        val attendees: UiAttendees?,
        val poll: UiPoll?,
        val theme: UiTheme,
        val isPreview: Boolean,
        val hasLoadedInitialState: Boolean,
    ) : UiState()

    /** A stream with its player. */
    data class Live(
        val id: String,
        val url: String,
        val isNativeUrl: Boolean,
        val isClappingEnabled: Boolean,
        val qnaOnVodEnabled: Boolean,
        val navDoc: WebViewNavDoc?,
        val state: LiveStream.State,
        val isEnded: Boolean,
        val startTime: Long,
        val qna: UiQna?,
        val attendees: UiAttendees?,
        val poll: UiPoll?,
        val slide: Slide?,
        val backgroundImageUrl: String,
        val theme: UiTheme,
        val cookies: Map<String, String>?,
        val isPreview: Boolean,
        val hasLoadedInitialState: Boolean,
        val isThirdParty: Boolean,
        val isLive: Boolean,
        val hlsConfig: UiHlsConfig?,
        val awaitingInitialId3: Boolean,
    ) : UiState() {
        /** The native player is ready once a native url no longer waits for its first ID3 tag. */
        val isPlayerReady: Boolean get() = isNativeUrl && !awaitingInitialId3
    }
}
