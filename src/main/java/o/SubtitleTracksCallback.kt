/*
 * Connects player callbacks to UI and analytics: a track-info change sets the subtitle button's
 * visibility and publishes the list that SubtitleControls reads for its toggle and picker. A
 * statistics callback is packed, together with the device id, into a LiveStreamEvent that is
 * passed to the supplied handler.
 */
package o

import android.view.View
import androidx.compose.runtime.MutableState
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.SubtitleTrack

/**
 * Player listener that shows the subtitle button only while tracks are available,
 * publishes the tracks to [tracksState] and reports player statistics through [onEvent].
 *
 * No event is reported while [mediaId] is null.
 */
internal class SubtitleTracksCallback(
    private val playerView: PlayerView,
    private val tracksState: MutableState<List<SubtitleTrack>>,
    private val mediaId: String?,
    private val onEvent: (LiveStreamEvent) -> Unit,
) : PlaybackListener {
    override fun onSubtitlesTracksInfoChanged(tracks: List<SubtitleTrack>) {
        // Runs PlaybackListener's own handling before the view and state are updated.
        super.onSubtitlesTracksInfoChanged(tracks)
        // An empty list hides the button and clears the shared list, so a later click in
        // SubtitleControls goes to the picker path.
        playerView.subtitlesButton?.visibility = if (tracks.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tracksState.value = tracks
    }

    override fun sendStatistics(
        action: String,
        detail: String?,
        sourceType: String?,
        sourcePattern: String?,
        spaceId: String?,
        sessionId: String,
        position: Int,
        timeSpent: Int,
        bufferSpeed: Int,
        timestamp: Long,
        language: String,
    ) {
        // Returns before the device id lookup, so nothing is built or sent when there is no media
        // id.
        val mediaId = mediaId ?: return
        val networkInfo = LiveStreamEvent.NetworkInfo(
            DeviceIdProvider.getDeviceId(),
        )

        val playerEvent = LiveStreamEvent.PlayerEvent(
            source = LiveStreamEvent.PlayerEvent.Source(
                type = sourceType,
                pattern = sourcePattern,
            ),
            timeSpentMilliSeconds = timeSpent,
            bufferSpeedMilliSeconds = bufferSpeed,
            timestamp = timestamp,
        )

        // entityType is always "video", the action becomes streamEvent, and languages holds only
        // the one reported language.
        onEvent(
            LiveStreamEvent(
                entityId = mediaId,
                entityType = "video",
                playerEvent = playerEvent,
                networkInfo = networkInfo,
                streamEvent = action,
                positionMilliseconds = position,
                spaceId = spaceId,
                sessionId = sessionId,
                languages = listOf(language),
            ),
        )
    }
}
