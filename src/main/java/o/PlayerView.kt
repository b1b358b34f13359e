/*
 * Wraps a media3 player view in a coordinator layout and binds it to a controller. setController
 * moves this view's playback listener and a cue listener from the old controller and player to the
 * new ones. Controller callbacks set the mute button's selected state and the buffering view's
 * visibility, and once the player is playing they remove the transport views. Cues reach the
 * subtitle view with centered text. Fullscreen and subtitles clicks go to the OnControlsListener,
 * while mute clicks toggle the controller's muted state.
 */
package o

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout as FrameContainer
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.ui.PlayerView as PlayerContainerView
import androidx.media3.ui.SubtitleView as SubtitleOverlayView
import app.StreamPlayer as MediaController
import com.prirero.player.R

/**
 * Wraps a [PlayerContainerView] and adds fullscreen, subtitles and mute buttons to it.
 * Shows its own buffering view, and removes the play/pause buttons, position, duration,
 * progress and buffering views from the controls if the [MediaController] is playing.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameContainer(context, attrs, defStyleAttr), PlaybackListener {

    /**
     * Inner view whose layout supplies every child view looked up in init.
     */
    private val playerContainer: PlayerContainerView

    /**
     * Each of these is null when its id is absent from the layout, and every use goes through a
     * safe call.
     */
    private val controlsContainer: FrameContainer?
    private val playButton: ImageButton?
    private val pauseButton: ImageButton?
    @JvmField
    val fullscreenButton: ImageButton?
    private val positionView: TextView?
    private val durationView: TextView?
    private val progressView: View?
    private val bufferingView: View?
    @JvmField
    val subtitlesButton: ImageButton?
    private val muteButton: ImageButton?
    private val subtitleView: SubtitleOverlayView?

    private var listener: OnControlsListener? = null

    /**
     * Created once and moved between players by setController, so only the current player feeds
     * the subtitle view.
     */
    private val cueListener = CuesListener(this)

    /**
     * Assigning this field directly skips setController, so neither the listeners nor the inner
     * view's player are moved.
     */
    @JvmField
    var controller: MediaController? = null

    /**
     * Both listeners are detached while playerContainer.player and controller still refer to the
     * old ones, then reattached after the swap. A null argument only detaches.
     */
    fun setController(mediaController: MediaController?) {
        playerContainer.player?.removeListener(cueListener)
        controller?.listeners?.remove(this)

        controller = mediaController

        playerContainer.setPlayer(mediaController?.player)

        playerContainer.player?.addListener(cueListener)

        controller?.apply {
            listeners.add(this@PlayerView)
            // Seeds the mute button from the new player's volume; only a volume of exactly 0
            // counts as muted.
            muteButton?.isSelected = player.volume == 0f
        }
    }

    fun setListener(listener: OnControlsListener?) {
        this.listener = listener
    }

    /**
     * Set whether or not the controls UI should be shown.
     */
    fun setShowControls(show: Boolean) {
        playerContainer.setUseController(show)
    }

    /**
     * super changes only this container, so the inner view is given the same visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        playerContainer.visibility = visibility
    }

    /**
     * Views removed here are never added back by this class, so they stay out of the controls even
     * after playback pauses.
     */
    override fun onPlaybackStateChanged(z: Boolean) {
        super.onPlaybackStateChanged(z)
        controller?.let { controller ->
            if (controller.player.isPlaying) {
                controlsContainer?.removeView(playButton)
                controlsContainer?.removeView(pauseButton)
                controlsContainer?.removeView(positionView)
                controlsContainer?.removeView(progressView)
                controlsContainer?.removeView(durationView)
                controlsContainer?.removeView(bufferingView)
            }
        }
    }

    override fun onMutedStateChanged(muted: Boolean) {
        super.onMutedStateChanged(muted)
        muteButton?.isSelected = muted
    }

    override fun onBufferingChanged(buffering: Boolean) {
        super.onBufferingChanged(buffering)
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        bufferingView?.visibility = if (buffering) VISIBLE else GONE
    }

    fun setResizeModeToZoom() {
        // resize mode 4: zoom
        playerContainer.setResizeMode(4)
    }

    /**
     * Only hides the overlay and swaps the icon; cues still arrive and are set on the hidden view.
     */
    fun setShowSubtitles(show: Boolean) {
        subtitleView?.visibility = if (show) VISIBLE else GONE
        val icon = if (show) R.drawable.ic_caption_on else R.drawable.ic_caption_off
        subtitlesButton?.setImageResource(icon)
    }

    init {
        playerContainer = PlayerContainerView(context, attrs, defStyleAttr)
        // Fills this container. A gravity and anchorGravity of 0 request no gravity.
        val params = FrameContainer.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = 0
            anchorGravity = 0
        }
        addView(playerContainer, params)
        // Reports controller visibility to the listener as a boolean that is true only for
        // VISIBLE.
        playerContainer.setControllerVisibilityListener(PlayerContainerView.ControllerVisibilityListener { visibility ->
            listener?.onControlsVisibilityChanged(visibility == VISIBLE)
        })

        controlsContainer = playerContainer.findViewById(R.id.controls_container)
        // Transport views are searched under controlsContainer, the same view
        // onPlaybackStateChanged later removes them from.
        playButton = controlsContainer?.findViewById(R.id.exo_play)
        pauseButton = controlsContainer?.findViewById(R.id.exo_pause)
        positionView = controlsContainer?.findViewById(R.id.exo_position)
        durationView = controlsContainer?.findViewById(R.id.exo_duration)
        progressView = controlsContainer?.findViewById(R.id.exo_progress)
        bufferingView = controlsContainer?.findViewById(R.id.exo_buffering)
        fullscreenButton = playerContainer.findViewById(R.id.controls_fullscreen_button)
        subtitlesButton = playerContainer.findViewById(R.id.controls_subtitles_button)
        muteButton = playerContainer.findViewById(R.id.exo_mute)
        subtitleView = playerContainer.findViewById(R.id.exo_subtitles)

        fullscreenButton?.setOnClickListener { listener?.onFullscreenClicked() }
        subtitlesButton?.setOnClickListener { listener?.onSubtitlesClicked() }
        // Toggles from the button's selected state, which setController and onMutedStateChanged
        // keep matched to the player.
        muteButton?.setOnClickListener { controller?.setMuted(!it.isSelected) }

        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Passes the player's cues on to the subtitle view, centered.
     */
    class CuesListener internal constructor(private var view: PlayerView) : Player.Listener {
        override fun onCues(cues: List<Cue>) {
            super.onCues(cues)
            // buildUpon produces a copy of each cue with centered text, so the player's Cue
            // objects stay unchanged; the copies replace the overlay's cues.
            view.subtitleView?.setCues(cues.map { it.buildUpon().setTextAlignment(Layout.Alignment.ALIGN_CENTER).build() })
        }
    }
}
