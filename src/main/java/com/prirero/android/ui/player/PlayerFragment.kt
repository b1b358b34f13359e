/*
 * Hosts a full-screen video player fragment that plays a URI passed in its arguments through the
 * shared playback controller held by PlaybackRepository. onStart attaches the controller,
 * listeners, subtitle button and mute button. onStop detaches them and, unless the activity is
 * only being recreated, restores the mute state recorded at first creation and stops playback when
 * nothing else uses it. Subtitle changes arrive through the PlaybackListener callbacks and user
 * clicks, and both update the shared captions list. Playback statistics are turned into
 * LiveStreamEvent analytics only when a video id was supplied.
 */
package com.prirero.android.ui.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.prirero.android.R
import com.prirero.android.databinding.FragmentPlayerBinding
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.dialogs.CaptionsBottomSheetDialogFragment
import com.prirero.android.functions.ResetNavigationFunction
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.AnalyticsManager as AnalyticsTracker
import common.NetworkInfoProvider
import o.PlaybackListener
import common.PlaybackRepository
import o.OnControlsListener as PlayerViewListener
import common.StatisticsListener
import common.SubtitleTrack
import androidx.core.os.bundleOf
import util.setVisibleOrGone

/**
 * The repository controller is a process-wide object, so every setting changed here (mute, track
 * selection, listeners) must be undone in onStop or it leaks into the next screen that uses the
 * player.
 */
class PlayerFragment : CoreFragment(R.layout.fragment_player), StatisticsListener, PlaybackListener {
    private var snackbar: BaseTransientBottomBar<*>? = null
    /**
     * Mute state of the shared player before this fragment first touched it; onStop puts it back
     * so that muting here does not stick.
     */
    private var initialMutedValue = false
    private var uri: String? = null
    private var videoId: String? = null
    private var showSoundControls = false
    /**
     * Available subtitle tracks, filled in initViews and replaced whenever the track info changes;
     * its size decides how a subtitles click is handled.
     */
    private var captions: List<SubtitleTrack> = emptyList()
    private var _binding: FragmentPlayerBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!
    private var showSubtitles = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the value is read live from the player volume (volume 0f counts as
        // muted); after recreation the saved value is reused, because by then the player may
        // already carry this fragment's own mute change.
        initialMutedValue = if (savedInstanceState == null) {
            val repo = PlaybackRepository.getInstance()?.playbackController
                    ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")

            repo.player.volume == 0f
        } else {
            savedInstanceState.getBoolean(
                    INITIAL_MUTED_KEY
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPlayerBinding.bind(view)
        // Saved state wins over arguments, so values survive recreation even if arguments differ;
        // with neither present, uri and videoId stay null and no playback is started.
        uri = savedInstanceState?.getString(URI_KEY) ?: arguments?.getString(URI_KEY)
        videoId = savedInstanceState?.getString(VIDEO_ID_KEY) ?: arguments?.getString(VIDEO_ID_KEY)
        // When saved state exists, getBoolean yields false for a missing key, so the arguments
        // fallback is used only on first creation.
        showSoundControls = savedInstanceState?.getBoolean(SOUND_KEY) ?: arguments?.getBoolean(SOUND_KEY)?:false
        binding.playerView.fullscreenButton?.visibility = View.GONE

    }

    private val playerViewListener = object : PlayerViewListener {
        override fun onSubtitlesClicked() {
            // With exactly one track the click toggles it directly; with zero or several tracks a
            // bottom sheet lists the captions instead.
            if (captions.size == 1 && showSubtitles) {
                val repo = PlaybackRepository.getInstance()?.playbackController
                        ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                // Turns subtitles off by disabling track type 3 in the player's track selection
                // parameters, then hides the subtitle view to match.
                repo.player.setTrackSelectionParameters(repo.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build())
                showSubtitles = false
                binding.playerView.setShowSubtitles(showSubtitles)
            } else if (captions.size == 1 && !showSubtitles) {
                captions.firstOrNull()?.let {
                    val repo = PlaybackRepository.getInstance()?.playbackController
                            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                    repo.selectSubtitleTrack(it)
                }
                showSubtitles = true
                binding.playerView.setShowSubtitles(showSubtitles)
            } else {
                // The first callback receives the tapped track: a track already marked selected is
                // switched off, any other is selected; the second callback switches subtitles off
                // outright.
                val modalBottomSheet = CaptionsBottomSheetDialogFragment(captions, { subtitleTrack: SubtitleTrack ->
                    if (subtitleTrack.selected) {
                        val repo = PlaybackRepository.getInstance()?.playbackController
                                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                        repo.player.setTrackSelectionParameters(repo.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build())
                        showSubtitles = false
                    } else {
                        val repo = PlaybackRepository.getInstance()?.playbackController
                                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                        repo.selectSubtitleTrack(subtitleTrack)
                        showSubtitles = true
                    }
                    binding.playerView.setShowSubtitles(showSubtitles)
                }, { ->
                    val repo = PlaybackRepository.getInstance()?.playbackController
                            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                    repo.player.setTrackSelectionParameters(repo.player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, true).build())
                    showSubtitles = false
                    binding.playerView.setShowSubtitles(showSubtitles)
                })
                // Uses the activity's fragment manager, so the sheet is not tied to this
                // fragment's child manager.
                modalBottomSheet.show(activity!!.supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    override fun onMutedStateChanged(muted: Boolean) {
        super.onMutedStateChanged(muted)
        binding.buttonMutePlayer.isSelected = muted
    }

    /**
     * Called from every onStart, so it must stay idempotent with onStop: the listener added here
     * is removed there, and play is requested again on each start when a uri is present.
     */
    private fun initViews() {

        val repo = PlaybackRepository.getInstance()?.playbackController
                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
        uri?.let {
            repo.play(it)
        }
        val playerView = binding.playerView
        repo.listeners.add(this)
        playerView.setController(repo)
        binding.playerView.setListener(playerViewListener)
        // The subtitle button is shown from the controller's current hasTracks and later kept in
        // step by onSubtitlesTracksInfoChanged.
        binding.playerView.subtitlesButton?.visibility = if (repo.hasTracks) View.VISIBLE else View.GONE
        captions = repo.tracks
        binding.playerView.setShowControls(true)


        binding.toolbar.setNavigationOnClickListener {
            // When navigateUp returns false, navigation is reset instead.
            if (!findNavController().navigateUp()) {
                ResetNavigationFunction().execute(this)
            }
        }

        // Initial button state follows the live volume rather than initialMutedValue, since the
        // player may already have been muted earlier.
        val muted = repo.player.volume == 0f
        val mutePlayerView = binding.buttonMutePlayer

        mutePlayerView.setVisibleOrGone(showSoundControls)
        mutePlayerView.isSelected = muted
        mutePlayerView.setOnClickListener { togglePlayerSound() }
        // Sound controls and the fullscreen button are mutually exclusive: showing the mute button
        // hides fullscreen, and vice versa.
        val visible = if (showSoundControls) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.playerView.fullscreenButton?.visibility = visible
    }

    private fun togglePlayerSound() {
        val repo = PlaybackRepository.getInstance()?.playbackController
                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
        // Inverts the current state: volume 0f gives muted = false (unmute), while any other
        // volume, e.g. 0.5f, gives muted = true; the button updates later through
        // onMutedStateChanged.
        val muted = !(repo.player.volume == 0f)
        repo.setMuted(muted)
    }

    override fun onStart() {
        super.onStart()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Free rotation is allowed only while this screen is resumed; onPause locks the activity
        // back to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        super.onStop()

        // Detach order matters: listeners are removed before the controller is cleared, since
        // afterwards the view no longer exposes the controller.
        binding.playerView.controller?.listeners?.remove(this)
        binding.playerView.setListener(null)
        binding.playerView.setController(null)
        activity?.let { activity ->

            // Restore the initial mute state unless the activity is only being recreated
            if (!activity.isChangingConfigurations) {
                val repo = PlaybackRepository.getInstance()?.playbackController
                        ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                repo.setMuted(initialMutedValue)


                // Playback is stopped and its callbacks cleared only when no other user holds the
                // controller; otherwise it keeps running for them.
                if (!repo.isInUse()) {
                    repo.onScreenBlur = null
                    repo.eventListener = null
                    repo.stop()
                }
            }
        }
    }

    /**
     * Stores exactly the values onCreate and onViewCreated read back; null uri or videoId are
     * simply not written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uri?.let {
            outState.putString(
                    URI_KEY,
                    it
            )
        }
        videoId?.let {
            outState.putString(
                    VIDEO_ID_KEY,
                    it
            )
        }
        outState.putBoolean(
                SOUND_KEY,
                showSoundControls
        )
        outState.putBoolean(
                INITIAL_MUTED_KEY,
                initialMutedValue
        )
    }

    override fun onSubtitlesTracksInfoChanged(textTracks: List<SubtitleTrack>) {
        super.onSubtitlesTracksInfoChanged(textTracks)
        // An empty list hides the subtitle button and also makes the next click open an empty
        // bottom sheet.
        binding.playerView.subtitlesButton?.visibility = if (textTracks.isNotEmpty()) View.VISIBLE else View.GONE
        captions = textTracks
    }

    /**
     * The uri parameter shadows the fragment's uri field, so the event source is the one reported
     * by the player, which may be a stream segment rather than the requested address.
     */
    override fun sendStatistics(sessionId: String, playlistId: String?, uri: String?, type: String?, codec: String?, resolution: String, bitrate: Int, bufferCount: Int, bufferDuration: Int, currentPosition: Long, playlistUri: String) {
        // Without a video id there is no document to attach statistics to, so nothing is sent.
        videoId?.let {
            val event = LiveStreamEvent(
                    docId = it,
                    docType = "video",
                    player = LiveStreamEvent.PlayerEvent(
                            source = LiveStreamEvent.PlayerEvent.Source(uri, type),
                            bufferCount = bufferCount,
                            bufferDuration = bufferDuration,
                            videoTime = currentPosition
                    ),
                    network = LiveStreamEvent.NetworkInfo(
                            NetworkInfoProvider.connectionType()
                    ),
                    videoSessionId = sessionId,
                    bandwidth = bitrate,
                    codecs = codec,
                    resolution = resolution,
                    playlistUri = listOf(playlistUri)
            )

            with(AnalyticsTracker.instance) {
                // Events that fail the tracker's validity check are dropped silently.
                if (AnalyticsTracker.isValidEvent(event)) {
                    dispatch(event)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snackbar?.dismiss()
        snackbar = null
        // Restores the fullscreen button visibility changed in onViewCreated and initViews before
        // the binding is released.
        binding.playerView.fullscreenButton?.visibility = View.VISIBLE
        binding.toolbar.setNavigationOnClickListener(null)
        binding.playerView.setListener(null)
        binding.buttonMutePlayer.setOnClickListener(null)
        _binding = null
    }

    companion object {
        const val URI_KEY = "com.prirero.android.ui.player.uri"
        const val VIDEO_ID_KEY = "com.prirero.android.ui.player.videoId"
        const val SOUND_KEY = "com.prirero.android.ui.player.sound"
        private const val INITIAL_MUTED_KEY = "com.prirero.android.ui.player.initialMuted"

        /**
         * Overload without sound controls; it delegates to buildArgs, which passes false.
         */
        @JvmStatic
        fun playerArgs(uri: String, videoId: String?): Bundle = buildArgs(uri, videoId)

        @JvmStatic
        fun playerArgs(
                uri: String,
                videoId: String?,
                showSoundControls: Boolean
        ): Bundle = buildArgsWithSound(uri, videoId, showSoundControls)

        fun buildArgs(uri: String, videoId: String?): Bundle = buildArgsWithSound(uri, videoId, false)

        /**
         * Besides the three keys read in onViewCreated, the bundle always carries with_toolbar =
         * false and fullscreen = true; a null videoId is stored as a null entry.
         */
        @JvmStatic
        fun buildArgsWithSound(uri: String, videoId: String?, show_sound_controls: Boolean): Bundle =
                bundleOf(
                        URI_KEY to uri,
                        VIDEO_ID_KEY to videoId,
                        SOUND_KEY to show_sound_controls,
                        "with_toolbar" to false,
                        "fullscreen" to true
                )
    }

}
