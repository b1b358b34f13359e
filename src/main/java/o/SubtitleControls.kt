/*
 * Embeds one remembered player view in a Compose box and connects it to the shared playback
 * session from the repository, but only when subtitles are on. Each run of the AndroidView update
 * starts the title on that session, registers a SubtitleTracksCallback and installs the click
 * listener. The callback fills the track list that the subtitle button reads, and the button
 * either toggles a single track or opens a picker sheet. Two disposal paths detach the callback,
 * controller and listener: onRelease when the view leaves composition, and the DisposableEffect,
 * which also removes the lifecycle observer that pauses and resumes playback on stop and start.
 */
package o

import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import com.prirero.android.fragments.dialogs.CaptionsBottomSheetDialogFragment
import com.prirero.android.helpers.FeedHelper
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.PlaybackRepository as SubtitleRepository
import o.OnControlsListener as SubtitleMenuActions
import o.PlayerView as SubtitlePlayerView
import kotlinx.coroutines.launch

/**
 * Hosts the subtitle-capable player view and wires up subtitle track selection.
 */
@Composable
fun SubtitleControls(
    layoutScope: BoxScope,
    showSubtitles: Boolean,
    url: String,
    language: String,
    mediaId: String?,
    onEvent: (LiveStreamEvent) -> Unit,
) {
    // Computed on every recomposition; this value is what both play and FeedHelper.openPlayer
    // receive.
    val title = VideoUrl.parse(url)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    // The view is built once and kept across recompositions and url changes, so the hosted view
    // is always the one used below.
    val playerView = remember { SubtitlePlayerView(context).apply { setResizeModeToZoom() } }

    // error throws IllegalStateException when no repository instance exists, so composing this
    // before setup fails at once.
    val subtitleSession = SubtitleRepository.getInstance()?.playbackController
        ?: error(
            "You have to setup the repository before accessing it using " +
                "setup(context) method.",
        )

    // This is not remembered, so a new holder is made on each recomposition; it holds the session
    // only when showSubtitles is true, and every null-safe use below then skips playback, listener
    // registration and button visibility.
    val subtitleController = mutableStateOf(if (showSubtitles) subtitleSession else null)
    // Recreated when url changes, starting from the session's current tracks, or an empty list
    // when subtitles are off; SubtitleTracksCallback overwrites it whenever track info changes.
    val subtitles = remember(url) { mutableStateOf(subtitleController.value?.tracks ?: emptyList()) }
    // Also reset for each new url; it records whether a track was switched on through the button
    // or the sheet, and the single-track toggle depends on it.
    val subtitlesEnabled = remember(url) { mutableStateOf(false) }
    // Keyed on mediaId so event reporting follows the current media. A callback replaced for a new
    // mediaId is taken off the session by the effect below; onRelease removes the current one.
    val callback = remember(mediaId) {
        SubtitleTracksCallback(playerView, subtitles, mediaId, onEvent)
    }
    DisposableEffect(callback) {
        onDispose { subtitleSession.listeners.remove(callback) }
    }

    // Passing a non-null onReset lets Compose reuse the view, and the reset step leaves the view
    // unchanged.
    AndroidView(
        factory = { playerView },
        onReset = NoOpSubtitleAction,
        modifier = with(layoutScope) { Modifier.padding(top = 8.dp).align(Alignment.CenterStart) }
            .aspectRatio(1.77f)
            .fillMaxWidth(),
        update = { view ->
            lifecycle.coroutineScope.launch {
                // With subtitles on, this starts the title, registers the callback and sets
                // playbackStarted; with subtitles off the view is given a null controller.
                val controller = subtitleController.value?.apply {
                    play(title)
                    listeners.add(callback)
                    playbackStarted = true
                }
                view.setController(controller)
                subtitleController.value?.run {
                    // Sets the initial button visibility from hasTracks; later track changes reach
                    // the button through SubtitleTracksCallback.
                    view.subtitlesButton?.visibility = if (this.hasTracks) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                view.setListener(object : SubtitleMenuActions {
                    override fun onFullscreenClicked() {
                        // Does nothing when the view has no activity.
                        view.getActivity()?.let { activity ->
                            FeedHelper.openPlayer(activity, mediaId, title)
                        }
                    }

                    // A single track is toggled directly; otherwise the track picker is shown.
                    override fun onSubtitlesClicked() {
                        // Example: with one track and subtitlesEnabled false, the first click
                        // selects that track and sets the flag to true, and the next click
                        // disables the track type; any other track count goes to the picker.
                        if (subtitles.value.size == 1 && subtitlesEnabled.value) {
                            val session = SubtitleRepository.getInstance()?.playbackController
                                ?: error("You have to setup the repository before accessing it using setup(context) method.")
                            // Subtitles are turned off by disabling the track type in the player's
                            // track selection parameters, not by deselecting a single track.
                            session.player.setTrackSelectionParameters(
                                session.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build(),
                            )
                            subtitlesEnabled.value = false
                            // The view's subtitle display is updated after the flag so that the
                            // two stay in step.
                            playerView.setShowSubtitles(false)
                            return
                        }
                        if (subtitles.value.size == 1 && !subtitlesEnabled.value) {
                            subtitles.value.firstOrNull()?.let { track ->
                                val session = SubtitleRepository.getInstance()?.playbackController
                                    ?: error("You have to setup the repository before accessing it using setup(context) method.")
                                session.selectSubtitleTrack(track)
                            }
                            subtitlesEnabled.value = true
                            playerView.setShowSubtitles(true)
                            return
                        }
                        // Reached with zero tracks as well as with two or more; the sheet lists
                        // subtitles.value as it stands at click time.
                        val dialog = CaptionsBottomSheetDialogFragment(
                            captions = subtitles.value,
                            onTrackClicked = { subtitleTrack ->
                                if (subtitleTrack.selected) {
                                    // Clicking the track that is already selected turns subtitles
                                    // off, and clicking any other track selects it and turns them
                                    // on.
                                    val session = SubtitleRepository.getInstance()?.playbackController
                                        ?: error("You have to setup the repository before accessing it using setup(context) method.")
                                    session.player.setTrackSelectionParameters(
                                        session.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build(),
                                    )
                                    subtitlesEnabled.value = false
                                } else {
                                    val session = SubtitleRepository.getInstance()?.playbackController
                                        ?: error("You have to setup the repository before accessing it using setup(context) method.")
                                    session.selectSubtitleTrack(subtitleTrack)
                                    subtitlesEnabled.value = true
                                }
                                playerView.setShowSubtitles(subtitlesEnabled.value)
                            },
                            onClear = {
                                val session = SubtitleRepository.getInstance()?.playbackController
                                    ?: error("You have to setup the repository before accessing it using setup(context) method.")
                                session.player.setTrackSelectionParameters(
                                    session.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build(),
                                )
                                subtitlesEnabled.value = false
                                playerView.setShowSubtitles(false)
                            },
                        )
                        // The sheet is shown only when the view resolves to an activity with a
                        // fragment manager; otherwise the click has no visible effect.
                        playerView.getActivity()
                            ?.supportFragmentManager
                            ?.let { fragmentManager ->
                                dialog.show(fragmentManager, "ModalBottomSheet")
                            }
                    }
                })
            }
        },
        onRelease = remember(callback) {
            { view: SubtitlePlayerView ->
                view.controller?.listeners?.remove(callback)
                // Playback is paused before the controller is detached, while the view still holds
                // the controller.
                view.controller?.player?.setPlayWhenReady(false)
                view.setController(null)
                view.setListener(null)
            }
        },
    )

    // Also not remembered; the observer below keeps the instance it captured when the effect
    // started, and that instance carries the play state from stop to the next start.
    val enabled = mutableStateOf(false)
    DisposableEffect(playerView, lifecycle) {
        // Attaches the controller, which is null when subtitles are off, each time this effect
        // starts for a new playerView or lifecycle.
        playerView.setController(subtitleController.value)
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Example: if the player was playing when the activity stopped, enabled is
                    // true and playback resumes; if it was paused, it stays paused.
                    if (enabled.value) {
                        subtitleController.value?.player?.setPlayWhenReady(true)
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Remember whether the controller was on so it can be restored on start.
                    enabled.value = subtitleController.value?.player?.playWhenReady ?: false
                    subtitleController.value?.player?.setPlayWhenReady(false)
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(lifecycleObserver)
        // Mirrors onRelease without the pause, and unregisters the lifecycle observer so it no
        // longer drives the player.
        onDispose {
            playerView.controller?.listeners?.remove(callback)
            playerView.setController(null)
            playerView.setListener(null)
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
