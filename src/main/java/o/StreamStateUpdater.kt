/*
 * Flags either interaction removal or stream completion in the live stream state, so each call
 * sets at most one flag.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import kotlinx.coroutines.flow.update

internal suspend fun LiveStreamRepository.streamStateUpdater(
    hasInteractionRemoved: Boolean
) {
    // Finished is checked only when no removal is flagged, against the stream's current state.
    if (!hasInteractionRemoved &&
        liveStreamState().value.stream?.state == LiveStream.State.FINISHED
    ) {
        liveStreamState().update {
            it.copy(isFinished = true)
        }
        return
    }
    if (hasInteractionRemoved) {
        liveStreamState().update {
            it.copy(interactionRemoved = true)
        }
    }
}
