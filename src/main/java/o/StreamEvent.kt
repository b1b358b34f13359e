/*
 * Models livestream screen events as a closed set: an empty placeholder, a full stream-state
 * snapshot and a bookmark mouse-up. Several field types use local import aliases, so manager holds
 * a LivestreamQuestionsState and prefix holds a PollState. Being sealed, StreamEvent allows an
 * exhaustive when without else.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.ui.livestream.model.Slide as UISlide
import o.LivestreamQuestionsState as NativeBookmarkManagerCppProxy
import o.PollState as PrefixFilter
import o.ViewersState as BookmarkFilter
import o.WordlyFrame as HeaderInfo

sealed interface StreamEvent {
    /**
     * A single shared instance that carries no data.
     */
    object Empty : StreamEvent

    /**
     * hasSource is computed once in the body, so it is left out of equals, hashCode and toString,
     * and it ignores slide, url and extras.
     */
    data class StreamState(
        val name: String,
        val label: String,
        val isLive: Boolean,
        val isMuted: Boolean,
        val isHd: Boolean,
        val navDoc: WebViewNavDoc?,
        val state: LiveStream.State,
        val isRecording: Boolean,
        val startMillis: Long,
        val manager: NativeBookmarkManagerCppProxy?,
        val filter: BookmarkFilter?,
        val prefix: PrefixFilter?,
        val slide: UISlide?,
        val url: String?,
        val header: HeaderInfo?,
        val extras: Map<String, Any?>?,
        val hasChat: Boolean,
        val isLocked: Boolean,
        val isPrivate: Boolean,
        val isFeatured: Boolean,
        val configuration: StreamConfiguration,
        val isReady: Boolean,
    ) : StreamEvent {

        // True when any content source is attached
        val hasSource: Boolean =
            navDoc != null ||
            prefix != null ||
            manager != null ||
            filter != null ||
            header != null

        data class StreamConfiguration(
            val startPosition: Long,
            val maxWidth: Int,
            val maxHeight: Int,
        )
    }

    /**
     * selected defaults to false; when it is omitted, the later arguments must be passed by name.
     */
    data class BookmarkMouseUp(
        val title: String,
        val selected: Boolean = false,
        val doc: WebViewNavDoc?,
        val manager: NativeBookmarkManagerCppProxy?,
        val filter: BookmarkFilter?,
        val prefix: PrefixFilter?,
        val header: HeaderInfo?,
        val showIcon: Boolean,
        val enabled: Boolean
    ) : StreamEvent
}
