/*
 * Runs the video call screen: it connects or reuses the coordinator's video session, shows
 * participants in a horizontally paged grid, and drives the camera, microphone, hang-up and
 * picture-in-picture controls. Arguments or saved state supply the token, API key and session id,
 * which the lazily built view model reads on first use, so onCreate must assign them before any
 * view setup. Participant lists from the view model flow through showSubscribers into two adapters
 * joined by one ConcatAdapter that outlives each view. Picture-in-picture swaps that grid for a
 * single tile refreshed every three seconds, and leaving it rebinds the grid after a short delay.
 * Coordinator events and a dialog result on the back stack can mute, unmute or remove the local
 * user.
 */
package com.prirero.android.ui.videocall

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.OnBackPressedCallback as MetadataSource
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.AutoTransition as TransitionanimateTo111
import androidx.transition.Fade as Palette
import androidx.transition.Slide as ComponentContainer
import androidx.transition.TransitionManager as GlUtil
import androidx.transition.TransitionSet as Scale
import app.ActiveSpeakerAdapter
import app.DeviceUtils as ScreenUtils
import app.Injection as ServiceLocator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.opentok.android.Session
import com.prirero.android.R
import com.prirero.android.databinding.FragmentVideoCallBinding
import com.prirero.android.fragments.CoreFragment
import common.MainApplication as AppContextProvider
import common.SessionSignalListener
import common.UrlNavigation as UrlLauncher
import common.VideoCallViewModel
import core.VideoCallItem as VideoParticipant
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.MobileSegmentPaddingCompanion as PermissionRationale
import o.PageIndicatorDecoration as PageDotsDecoration
import o.PermissionHelper as VideoCallPermissions
import o.VideoCallActivity as VideoCallHost
import o.VideoCallAdapter as VideoPageAdapter
import o.VideoCallCoordinator
import util.setVisibleOrGone
import util.setVisibleOrHidden

/**
 * The coordinator defaults to the service locator's instance; its publisher is the local stream
 * that every camera and microphone toggle below acts on.
 */
class VideoCallFragment(
    private val videoCallCoordinator: VideoCallCoordinator = ServiceLocator.videoCallCoordinator()
) : CoreFragment(R.layout.fragment_video_call) {

    private var _binding: FragmentVideoCallBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so view work in coroutines must
     * stop with the view lifecycle.
     */
    private val binding: FragmentVideoCallBinding get() = checkNotNull(_binding)

    private lateinit var token: String
    private lateinit var apiKey: String
    private lateinit var sessionId: String

    /**
     * The factory runs on first access, which comes after onCreate has filled these lateinit
     * fields; touching viewModel earlier would throw on the uninitialised token.
     */
    private val viewModel: VideoCallViewModel by viewModels {
        VideoCallViewModel.Factory(token, apiKey, sessionId)
    }

    /**
     * Holds the repeating picture-in-picture refresh loop, so it can be cancelled when PiP ends.
     */
    private var job: Job? = null
    /**
     * Holds the pending delayed rebind, so a newer rebind can cancel an older one.
     */
    private var recyclerViewJob: Job? = null

    private var supportPictureInPicture = false

    private val snapHelper = PagerSnapHelper()
    private val dotsDecorator = PageDotsDecoration()
    private var audioSelected = true
    private var videoSelected = true

    /**
     * Restored into the active speaker adapter on each view creation and saved back from that
     * adapter, not from this field.
     */
    private var activeSpeakerOnScreen = true
    private var videoPageListOnScreen = false
    /**
     * Set back to true in onDestroyView, so each new view gets one automatic scroll to the video
     * pages.
     */
    private val forceScroll = AtomicBoolean(true) // Force scroll once

    private var orientation = AtomicInteger(Configuration.ORIENTATION_UNDEFINED)

    private val you = trHelper.translate("conversation_nav.details.you")

    private lateinit var activeSpeakerAdapter: ActiveSpeakerAdapter
    private lateinit var videoPageAdapter: VideoPageAdapter

    private lateinit var adapter: ConcatAdapter

    /**
     * Shows a toast and skips the toggle if any requested permission came back false. An empty
     * result map skips the check and toggles straight away.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                permissions.forEach { p ->
                    if (!p.value) {
                        Toast.makeText(
                            requireActivity(),
                            ServiceLocator.provideTrHelper().translate(
                                "general.camera_no_access.error_message"
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Leaves the whole callback on the first denial, so one toast at most and
                        // no toggle.
                        return@registerForActivityResult
                    }
                }
            }
            toggleCamera()
        }

    /**
     * Mirrors the camera callback for the microphone. For example, a map with a single false entry
     * shows the toast and leaves the mute state as it is.
     */
    private val microphonePermissionRequest =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                permissions.forEach { p ->
                    if (!p.value) {
                        Toast.makeText(
                            requireActivity(),
                            ServiceLocator.provideTrHelper().translate(
                                "general.microphone_no_access.error_message"
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@registerForActivityResult
                    }
                }
            }
            toggleMicrophone()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasToolbar = false

        supportPictureInPicture =
            activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ?: false

        // A saved bundle wins over the arguments. A missing key gives null here and falls through
        // to the arguments, then to an empty string.
        token = savedInstanceState?.getString(TOKEN_KEY) ?: arguments?.getString(TOKEN_KEY).orEmpty()
        apiKey = savedInstanceState?.getString(API_KEY) ?: arguments?.getString(API_KEY).orEmpty()
        sessionId = savedInstanceState?.getString(VideoCallHost.SESSION_ID_KEY)
            ?: arguments?.getString(VideoCallHost.SESSION_ID_KEY).orEmpty()

        // getBoolean returns false for a missing key, so the true fallback applies only when there
        // are no arguments at all. Arguments without START_WITH_AUDIO start the call with audio
        // off.
        audioSelected =
            savedInstanceState?.getBoolean(AUDIO_SELECTED) ?: (arguments?.getBoolean(START_WITH_AUDIO) ?: true)
        videoSelected =
            savedInstanceState?.getBoolean(VIDEO_SELECTED) ?: (arguments?.getBoolean(START_WITH_VIDEO) ?: true)
        // Defaults to showing the active speaker page and not the scrolled video page list on a
        // fresh start.
        activeSpeakerOnScreen = savedInstanceState?.getBoolean(ACTIVE_SPEAKER_ON_SCREEN) ?: true
        videoPageListOnScreen = savedInstanceState?.getBoolean(VIDEO_PAGE_ON_SCREEN) ?: false

        orientation.set(activity?.requestedOrientation ?: Configuration.ORIENTATION_UNDEFINED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupViews and subscribe, which read binding through the checked
        // getter.
        _binding = FragmentVideoCallBinding.bind(view)

        setupViews()

        subscribe()
        // Registered on each view creation, so the unmute result observer follows the view
        // lifecycle.
        subscribeToFilters()

        // Reuse the coordinator's session when it belongs to this call, otherwise connect a new one
        val coordinator = viewModel.coordinator
        val sessionId = viewModel.sessionId
        var session = coordinator.session
        // A null session, or one whose id differs from this call's, leads to a new connection. A
        // matching session keeps its listeners and connection as they are.
        if (session == null || session.sessionId != sessionId) {
            if (session != null) {
                // Teardown of the old session is launched on the coordinator's own scope and is
                // not awaited, so the new session is built while it runs.
                coordinator.scope.launch(coordinator.dispatcher) {
                    coordinator.teardown()
                }
            }
            session = Session.Builder(
                AppContextProvider.context,
                viewModel.apiKey,
                sessionId
            ).build()
            // Listeners are attached before connect so the connection's callbacks reach the
            // coordinator.
            session.setSignalListener(SessionSignalListener(session, coordinator))
            session.setSessionListener(coordinator.sessionSink)
            session.connect(viewModel.token)
            // Storing the session on the coordinator lets a later view recreation take the reuse
            // path above.
            coordinator.session = session
        }
        // Published to the view model whether the session was reused or newly built.
        viewModel.session.value = session

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back press asks to
        // hang up instead of leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : MetadataSource(true) {
                override fun handleOnBackPressed() {
                    showHangUpDialog()
                }
            }
        )
    }

    /**
     * Called on every view creation. The adapters and ConcatAdapter are built once per fragment
     * and reused, with their visibility flags reset from the restored fields.
     */
    fun setupViews() {
        (binding.videoCallRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // In landscape the list is pinned to the parent top (0 is the parent id) and its
            // bottom constraint is cleared (-1 is unset). With a density of 2.0, 24dp gives 48px
            // of top padding.
            if (ScreenUtils.isLandscape()) {
                binding.videoCallRecyclerView.setPadding(
                    binding.videoCallRecyclerView.paddingLeft,
                    (Resources.getSystem().displayMetrics.density * 24F).toInt(),
                    binding.videoCallRecyclerView.paddingRight,
                    binding.videoCallRecyclerView.paddingBottom
                )
                topToTop = 0
                bottomToTop = -1
            } else {
                // In portrait the top constraint is cleared and the bottom is anchored to the top
                // of the buttons barrier, with 72dp of padding (144px at density 2.0).
                binding.videoCallRecyclerView.setPadding(
                    binding.videoCallRecyclerView.paddingLeft,
                    (Resources.getSystem().displayMetrics.density * 72F).toInt(),
                    binding.videoCallRecyclerView.paddingRight,
                    binding.videoCallRecyclerView.paddingBottom
                )
                topToTop = -1
                bottomToTop = binding.bottomButtonsBarrier.id
            }
        }

        // Taps on the background or the list show or hide the call controls.
        binding.root.setOnClickListener { toggleControls() }
        binding.videoCallRecyclerView.setOnClickListener { toggleControls() }

        // The PiP button is shown only when the device reports picture-in-picture support, read in
        // onCreate.
        with(binding.fabPip) {
            setVisibleOrGone(supportPictureInPicture)
            setOnClickListener { enterPictureInPicture() }
        }

        with(binding.fabDisableCamera) {
            isSelected = videoSelected
            setOnClickListener {
                // The camera toggle checks the full permission set, while the mute button below
                // checks only the audio set.
                if (VideoCallPermissions.hasPermissions(
                        *VideoCallPermissions.allPermissions
                    )
                ) {
                    toggleCamera()
                } else {
                    requestCameraPermission()
                }
            }
        }

        binding.fabSwitchCamera.setOnClickListener {
            // Does nothing while no publisher exists.
            videoCallCoordinator.publisher.value?.cycleCamera()
        }

        with(binding.fabMute) {
            isSelected = audioSelected
            setOnClickListener {
                if (VideoCallPermissions.hasPermissions(
                        *VideoCallPermissions.audioPermissions
                    )
                ) {
                    toggleMicrophone()
                } else {
                    requestMicrophonePermission()
                }
            }
        }

        binding.fabHangUp.setOnClickListener { showHangUpDialog() }
        binding.fabPaxList.setOnClickListener { showPaxList() }

        // Two spans laid out horizontally fill two rows and scroll sideways; with the snap helper
        // the list moves one page at a time.
        binding.videoCallRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        if (!::activeSpeakerAdapter.isInitialized) {
            activeSpeakerAdapter = ActiveSpeakerAdapter(viewModel)
        }
        activeSpeakerAdapter.firstItemVisible.set(activeSpeakerOnScreen)
        if (!::videoPageAdapter.isInitialized) {
            videoPageAdapter = VideoPageAdapter(viewModel)
        }
        videoPageAdapter.isScrolledDown.set(videoPageListOnScreen)

        // Isolated view types keep the two adapters' view types from clashing. Shared stable ids
        // require ids to be unique across both adapters.
        if (!::adapter.isInitialized) {
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(true)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS).build(),
                activeSpeakerAdapter,
                videoPageAdapter
            )
        }

        binding.videoCallRecyclerView.adapter = adapter

        // The snap helper and dots decoration are detached in onDestroyView; without that, reusing
        // these instances on a new view would attach them twice.
        snapHelper.attachToRecyclerView(binding.videoCallRecyclerView)
        binding.videoCallRecyclerView.addItemDecoration(dotsDecorator)

        // Embedded Video
        binding.openEmbed.text = trHelper.translate("video_calls.embedded.button")
        // The button is shown whenever the feature is enabled, but it gets a click handler only
        // when the URL is non-empty.
        binding.openEmbed.setVisibleOrGone(videoCallCoordinator.isEmbeddedUrlEnabled)
        if (videoCallCoordinator.isEmbeddedUrlEnabled) {
            val url = videoCallCoordinator.embeddedUrl
            if (!url.isNullOrEmpty()) {
                binding.openEmbed.setOnClickListener {
                    // Opens the URL and then shrinks the call into picture-in-picture so it stays
                    // visible beside the opened page.
                    UrlLauncher.openUrl(url, requireContext())
                    enterPictureInPicture()
                }
            }
        }

        // Sets up the PiP tile: the video fills the full height, and the name uses small text
        // truncated at the end.
        binding.containerPip.apply {
            (videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentHeight = 1f

            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            name.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Flips the publisher's video flag and mirrors it into the saved field, the button state and
     * the coordinator. Does nothing until a publisher exists.
     */
    private fun toggleCamera() {
        videoCallCoordinator.publisher.value?.let { publisher ->
            val newValue = !publisher.publishVideo
            publisher.publishVideo = newValue
            videoSelected = newValue
            binding.fabDisableCamera.isSelected = videoSelected

            videoCallCoordinator.setSelectedForAll(videoSelected)
        }
    }

    /**
     * Same flow as toggleCamera, for audio through setEnabledForAll.
     */
    private fun toggleMicrophone() {
        videoCallCoordinator.publisher.value?.let { publisher ->
            val newValue = !publisher.publishAudio
            publisher.publishAudio = newValue
            audioSelected = newValue
            binding.fabMute.isSelected = audioSelected

            videoCallCoordinator.setEnabledForAll(audioSelected)
        }
    }

    internal fun requestMicrophonePermission() {
        // Stops here when the rationale dialog was shown; that dialog launches the request itself
        // on Continue.
        if (showPrePermissionRequestDialog(VideoCallPermissions.audioPermissions)) return

        microphonePermissionRequest.launch(
            VideoCallPermissions.audioPermissions,
            null
        )
    }

    private fun requestCameraPermission() {
        if (showPrePermissionRequestDialog(VideoCallPermissions.allPermissions)) return

        cameraPermissionRequest.launch(VideoCallPermissions.allPermissions, null)
    }

    /**
     * Returns true when it showed a rationale dialog, which happens only when
     * PermissionRationale.isFlaggedSource() is true and a permission is missing. Any array other
     * than allPermissions is treated as the microphone case for the title, message and request.
     */
    private fun showPrePermissionRequestDialog(permissions: Array<out String>): Boolean {
        if (
            PermissionRationale.isFlaggedSource() &&
            !VideoCallPermissions.hasPermissions(*permissions)
        ) {
            MaterialAlertDialogBuilder(requireContext(), R.style.CustomDialogTheme)
                .setTitle(
                    if (permissions contentEquals VideoCallPermissions.allPermissions) {
                        PermissionRationale.PermissionMessages.CameraVideo.title()
                    } else {
                        PermissionRationale.PermissionMessages.Microphone.title()
                    }
                )
                .setPositiveButton(
                    trHelper.translate("general.continue")
                ) { _, _ ->
                    if (permissions contentEquals VideoCallPermissions.allPermissions) {
                        cameraPermissionRequest.launch(
                            VideoCallPermissions.allPermissions,
                            null
                        )
                    } else {
                        microphonePermissionRequest.launch(
                            VideoCallPermissions.audioPermissions,
                            null
                        )
                    }
                }
                .setNegativeButton(
                    trHelper.translate("general.cancel"), null
                )
                .setMessage(
                    if (permissions contentEquals VideoCallPermissions.allPermissions) {
                        PermissionRationale.PermissionMessages.CameraVideo.rationale()
                    } else {
                        PermissionRationale.PermissionMessages.Microphone.rationale()
                    }
                )
                .create().show()

            // Tells the caller the request is now owned by the dialog's Continue button; Cancel
            // launches nothing.
            return true
        }

        return false
    }

    /**
     * Uses the application context for the toast and then asks the hosting activity to end the
     * session, if it is a VideoCallHost.
     */
    internal fun showKickedOut() {
        Toast.makeText(
            AppContextProvider.context,
            trHelper.translate("video_calls.moderator_removed_you"),
            Toast.LENGTH_LONG
        )
            .show()

        (activity as? VideoCallHost)?.endSession()
    }

    /**
     * Forces audio off without checking the current state, unlike toggleMicrophone.
     */
    internal fun showMuted() {
        videoCallCoordinator.publisher.value?.let { publisher ->
            publisher.publishAudio = false
            audioSelected = false
            binding.fabMute.isSelected = audioSelected

            videoCallCoordinator.setEnabledForAll(audioSelected)
        }
    }

    /**
     * Forces audio on and updates the button and coordinator to match.
     */
    internal fun showUnmuted() {
        videoCallCoordinator.publisher.value?.let { publisher ->
            publisher.publishAudio = true
            audioSelected = true
            binding.fabMute.isSelected = audioSelected

            videoCallCoordinator.setEnabledForAll(audioSelected)
        }
    }

    fun subscribe() {
        // Collection pauses while the view is below STARTED and resumes on return, so events
        // arriving in the background are handled after restart.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is VideoCallCoordinator.AppScriptsHost -> showKickedOut()
                    is VideoCallCoordinator.SessionStarted -> showMuted()
                    is VideoCallCoordinator.Unmuted -> showUnmuted()
                    is VideoCallCoordinator.SessionEnded -> showUnmuteDialog()
                }
            }
        }

        viewModel.participants.observe(viewLifecycleOwner) { list ->
            showSubscribers(list)
        }

        // Any emission toggles the controls; the emitted value is ignored.
        viewModel.controlsToggle.observe(viewLifecycleOwner) { toggleControls() }
    }

    /**
     * Reapplies the local publish flags on each update, then fills the page list first and the
     * speakers in its commit callback, so both adapters change after the page diff lands.
     */
    private fun showSubscribers(list: List<VideoParticipant>) {
        videoCallCoordinator.publisher.value?.setPublishVideo(videoSelected)
        videoCallCoordinator.publisher.value?.setPublishAudio(audioSelected)

        // Counts subscribed, non-screen-share participants. For example, two camera feeds plus one
        // screen share give 2.
        val numberOfVideoStreams = list.count { it.hasSubscriber && !it.isScreenShare() }
        // With the embed enabled, pages appear from the first video stream. Without it, one stream
        // fits the speaker view, so pages start at two.
        if (videoCallCoordinator.isEmbeddedUrlEnabled) {
            if (numberOfVideoStreams == 0) {
                videoPageAdapter.submitList(emptyList()) {
                    activeSpeakerAdapter.submitSpeakers(list)
                }
            } else {
                videoPageAdapter.submitList(list) {
                    activeSpeakerAdapter.submitSpeakers(list)
                }
            }
        } else {
            if (numberOfVideoStreams <= 1) {
                videoPageAdapter.submitList(emptyList()) {
                    activeSpeakerAdapter.submitSpeakers(list)
                }
            } else {
                videoPageAdapter.submitList(list) {
                    activeSpeakerAdapter.submitSpeakers(list)
                    // The first time pages appear on this view, the list scrolls one list width to
                    // the right to show them. getAndSet makes this happen once.
                    if (forceScroll.getAndSet(false)) {
                        binding.videoCallRecyclerView.smoothScrollBy(binding.videoCallRecyclerView.width, 0)
                    }
                }
            }
        }
    }

    /**
     * Controls stay hidden in picture-in-picture.
     */
    private fun toggleControls() {
        if (activity?.isInPictureInPictureMode == true) return

        // Visible hang-up means the controls are showing, so this call hides them; otherwise it
        // shows them.
        val restore = binding.fabHangUp.visibility == View.VISIBLE

        val embedTransition = Palette().addTarget(binding.openEmbed)

        // Top buttons slide to and from the top edge, bottom buttons to and from the bottom, and
        // the embed button fades.
        val topButtonsTransition = ComponentContainer(Gravity.TOP)
            .addTarget(binding.fabPaxList)
            .addTarget(binding.fabSwitchCamera)
            .addTarget(binding.fabPip)

        val bottomButtonsTransition = ComponentContainer(Gravity.BOTTOM)
            .addTarget(binding.fabHangUp)
            .addTarget(binding.fabMute)
            .addTarget(binding.fabDisableCamera)

        Scale().apply {
            addTransition(topButtonsTransition)
            addTransition(bottomButtonsTransition)
            addTransition(embedTransition)
            resources
            setDuration(250L)

            // Ordering 0 runs the three child transitions together over the 250 ms duration.
            setOrdering(0)
            GlUtil.beginDelayedTransition(binding.root as ViewGroup, this)
        }

        // Hang-up and mute collapse with gone, while the others keep their layout space with
        // hidden. The PiP button also needs device support.
        binding.fabHangUp.setVisibleOrGone(!restore)
        binding.fabMute.setVisibleOrGone(!restore)
        binding.fabDisableCamera.setVisibleOrHidden(!restore)
        binding.fabPaxList.setVisibleOrHidden(!restore)
        binding.fabSwitchCamera.setVisibleOrHidden(!restore)
        binding.fabPip.setVisibleOrHidden(!restore && supportPictureInPicture)
    }

    private fun showHangUpDialog() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.to_dialog_hang_up)
    }

    internal fun showUnmuteDialog() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.to_dialog_unmute)
    }

    private fun showPaxList() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.to_dialog_pax_list)
    }

    private fun enterPictureInPicture() {
        (activity as? VideoCallHost)?.enterPip()
    }

    /**
     * Every PiP enter or exit goes through hideOrShowUI.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        hideOrShowUI(isInPictureInPictureMode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebind the adapter after the configuration change unless in picture-in-picture
        if (!getIsInPictureInPicture()) {
            // Skipped in PiP, where the grid has no adapter and the PiP tile is showing.
            lateBindAdapter()
        }
    }

    /**
     * Entering PiP hides every control, shows the single tile and detaches the grid adapter.
     * Leaving stops the tile refresh, resets the active speaker page to visible and rebinds the
     * grid.
     */
    private fun hideOrShowUI(isInPipMode: Boolean) {
        TransitionanimateTo111().addTarget(binding.containerPip.root).apply {
            GlUtil.beginDelayedTransition(binding.root as ViewGroup, this)
        }

        binding.fabHangUp.setVisibleOrGone(!isInPipMode)
        binding.fabMute.setVisibleOrGone(!isInPipMode)
        binding.fabDisableCamera.setVisibleOrGone(!isInPipMode)
        binding.fabPaxList.setVisibleOrGone(!isInPipMode)
        binding.fabSwitchCamera.setVisibleOrGone(!isInPipMode)
        binding.fabPip.setVisibleOrGone(!isInPipMode && supportPictureInPicture)
        binding.openEmbed.setVisibleOrGone(!isInPipMode && videoCallCoordinator.isEmbeddedUrlEnabled)
        binding.containerPip.root.setVisibleOrGone(isInPipMode)

        if (isInPipMode) {
            // Clearing the adapter releases the grid's item views while only the PiP tile is
            // shown.
            binding.videoCallRecyclerView.adapter = null
            updatePipView()
        } else {
            job?.cancel()
            activeSpeakerAdapter.firstItemVisible.set(true)
            lateBindAdapter()
        }
    }

    /**
     * Cancels any earlier pending rebind so only the latest runs. After 300 ms it reattaches the
     * adapter and replays the last participant list.
     */
    private fun lateBindAdapter() {
        recyclerViewJob?.cancel()
        // The view lifecycle scope is cancelled when the view is destroyed, so the delayed binding
        // access does not outlive the view.
        recyclerViewJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(300L)
            binding.videoCallRecyclerView.adapter = adapter

            viewModel.participants.value?.let {
                showSubscribers(it)
            }
        }
    }

    /**
     * Rebinds the tile and reschedules itself every 3 s until cancelled. The recursive call
     * cancels the finishing coroutine and stores the new one in job.
     */
    private fun updatePipView() {
        job?.cancel()

        job = viewLifecycleOwner.lifecycleScope.launch {
            // Prefer a screen share, then the active speaker, then a remote participant
            val participants = viewModel.participants.value ?: emptyList()
            // Priority order: a screen share, then a camera participant the coordinator lists as
            // an active subscriber, then any subscribed participant, then the first entry. For
            // example, with no screen share and no active subscriber, the first subscribed
            // participant is chosen.
            val item = participants.firstOrNull { it.isScreenShare() }
                ?: participants.firstOrNull {
                    !it.isScreenShare() && it.coordinator.activeSubscribers.contains(it.subscriber)
                }
                ?: participants.firstOrNull { it.hasSubscriber }
                ?: participants.firstOrNull()

            // An empty participant list leaves the tile as it was, and the loop still reschedules.
            item?.let { bindPipView(it) }

            delay(3000L)
            updatePipView()
        }
    }

    private fun bindPipView(item: VideoParticipant) {
        binding.containerPip.apply {
            item.attachView(videoContainer)

            // An item without a subscriber is labelled with the translated "you" text.
            name.text = if (item.hasSubscriber) item.sanitizedName else you
            shortName.text = item.initials

            // The initials show only while the participant has no video, and a mic-off icon marks
            // missing audio.
            shortName.videoStreamChanged(item.hasVideo())
            name.audioStreamChanged(item.hasAudio())
        }
    }

    private fun View.videoStreamChanged(enabled: Boolean) {
        // Hidden keeps the view's layout space, so the initials do not shift the tile when video
        // turns on.
        setVisibleOrHidden(!enabled)
    }

    private fun TextView.audioStreamChanged(enabled: Boolean) {
        // A zero resource id clears the start drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (enabled) 0 else R.drawable.ic_mic_off_mini,
            0,
            0,
            0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets the next view perform its one automatic scroll again.
        forceScroll.set(true)

        snapHelper.attachToRecyclerView(null)
        binding.videoCallRecyclerView.removeItemDecoration(dotsDecorator)
        // The ConcatAdapter outlives the view, so it is detached here to drop its link to the old
        // RecyclerView.
        binding.videoCallRecyclerView.adapter = null

        binding.root.setOnClickListener(null)
        binding.fabDisableCamera.setOnClickListener(null)
        binding.fabSwitchCamera.setOnClickListener(null)
        binding.fabMute.setOnClickListener(null)
        binding.fabHangUp.setOnClickListener(null)
        binding.fabPaxList.setOnClickListener(null)
        binding.fabPip.setOnClickListener(null)
        binding.openEmbed.setOnClickListener(null)

        // Cleared last, because the detach steps above still read through binding.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TOKEN_KEY, token)
        outState.putString(API_KEY, apiKey)
        outState.putString(VideoCallHost.SESSION_ID_KEY, sessionId)
        outState.putBoolean(AUDIO_SELECTED, audioSelected)
        outState.putBoolean(VIDEO_SELECTED, videoSelected)
        // Read from the adapters, which hold the current visibility state, rather than from the
        // fields restored in onCreate.
        outState.putBoolean(ACTIVE_SPEAKER_ON_SCREEN, activeSpeakerAdapter.firstItemVisible.get())
        outState.putBoolean(VIDEO_PAGE_ON_SCREEN, videoPageAdapter.isScrolledDown.get())
    }

    /**
     * Observes the result on the current back stack entry, which the unmute dialog writes to on
     * return. With an empty back stack nothing is observed.
     */
    private fun subscribeToFilters() {
        // The unmute dialog hands back a DialogResult; FilterResultHandler marks it handled and unmutes.
        val trigger = NavHostFragment.findNavController(this).currentBackStack.value.lastOrNull() ?: return
        trigger.savedStateHandle
            .getLiveData<DialogResult>("UNMUTE_ACTION")
            .observe(viewLifecycleOwner, FilterResultHandler(trigger, this)::invoke)
    }

    companion object {
        const val TOKEN_KEY = "VideoCallFragment.TOKEN_KEY"
        const val API_KEY = "VideoCallFragment.API_KEY"

        const val START_WITH_AUDIO = "VideoCallFragment.START_WITH_AUDIO"
        const val START_WITH_VIDEO = "VideoCallFragment.START_WITH_VIDEO"

        private const val AUDIO_SELECTED = "VideoCallFragment.AUDIO_SELECTED"
        private const val VIDEO_SELECTED = "VideoCallFragment.VIDEO_SELECTED"

        private const val ACTIVE_SPEAKER_ON_SCREEN = "VideoCallFragment.ACTIVE_SPEAKER_ON_SCREEN"
        /**
         * The key's string value differs from its constant name; only the value matters for saved
         * bundles.
         */
        private const val VIDEO_PAGE_ON_SCREEN = "VideoCallFragment.VIDEO_PAX_ON_SCREEN"

        /**
         * Carries no START_WITH_AUDIO or START_WITH_VIDEO key, so onCreate reads false for both
         * unless the caller adds them. The extra "fullscreen" flag is set to true.
         */
        @JvmStatic
        fun videoCallArgs(token: String, apiKey: String, sessionId: String) = bundleOf(
            TOKEN_KEY to token,
            API_KEY to apiKey,
            VideoCallHost.SESSION_ID_KEY to sessionId,
            "fullscreen" to true
        )
    }
}
