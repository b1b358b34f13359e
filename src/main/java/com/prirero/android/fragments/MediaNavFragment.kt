/*
 * Shows one media item from navDoc in a player view, with a title and a play icon. The player
 * itself is a shared playback controller taken from MediaRepository, not owned by this fragment.
 * On resume it either starts playback or releases whatever the controller holds, unless that media
 * sits under this item's URL. Player callbacks update the spinner, the subtitles button and the
 * captions list, and send live-stream statistics. The subtitles button toggles a single track or
 * opens a picker, and the controller is released on stop and detached on onDestroyView.
 */
package com.prirero.android.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.R
import com.prirero.android.databinding.FragmentMediaNavBinding
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.fragments.dialogs.CaptionsBottomSheetDialogFragment
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MediaNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import java.lang.reflect.Method
import common.AnalyticsManager as AnalyticsTracker
import app.Injection as AppContext
import common.SubtitleTrack as Caption
import common.ClassResolver as ClassLookup
import common.PlaybackRepository as MediaRepository
import common.NetworkInfoProvider as NetworkUtils
import o.PlaybackListener as PlayerListener
import o.OnControlsListener as PlayerViewListener
import util.gone
import util.setVisibleOrGone

class MediaNavFragment :
    NavFrg<MediaNavDoc>(R.layout.fragment_media_nav) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws
     * NullPointerException outside that window, and both listeners read it.
     */
    private var _binding: FragmentMediaNavBinding? = null
    private val binding get() = _binding!!

    /**
     * Latest subtitle tracks, filled by startPlayer and refreshed by onSubtitlesTracksInfoChanged;
     * its size decides how onSubtitlesClicked behaves.
     */
    private var captions: List<Caption> = listOf()
    /**
     * This fragment's own record of whether a caption is on; it starts false for each instance and
     * is pushed to the player view after every change.
     */
    private var showSubtitles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes every PictureInPictureActivities value once per fragment creation, before any
        // view exists.
        AppContext.pictureInPictureEvents.emitAll(PictureInPictureActivities.values())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, which reads binding throughout.
        _binding = FragmentMediaNavBinding.bind(view)
        setupViews()
    }

    private fun setupViews() = binding.run {
        themeViews()

        playerView.run {
            // Safe calls because the player view may have no fullscreen button.
            fullscreenButton?.visibility = View.GONE
            setListener(playerViewListener)
        }

        // The icon shows only without autoplay, because onResume starts autoplay items itself.
        iconPlay.setVisibleOrGone(!navDoc.isAutoPlay)
        iconPlay.setOnClickListener { startPlayer() }

        mediaTitle.text = navDoc.mediaTitle
    }

    private fun themeViews() {
        val themeDirectives = navThemeDirectives
        // Root view and title get the same directives, both with the Primary contrast color.
        Themer.applyToView("view", view, themeDirectives, ContrastModeColor.Primary)
        Themer.applyToText("title", binding.mediaTitle, themeDirectives, ContrastModeColor.Primary)
    }

    override fun onResume() {
        super.onResume()
        // Autoplay items restart the player on every resume, not only the first.
        if (navDoc.isAutoPlay) {
            startPlayer()
        } else {
            val controller = MediaRepository.getInstance()?.playbackController
                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
            val uriCandidate = Uri.parse(getMediaUrl())
            val loadedUrl = controller.currentUrl
            // Keep the loaded media only when its URL lies under the current media URL
            val shouldRelease = run {
                if (loadedUrl != null) {
                    val uriLoadedUrl = Uri.parse(loadedUrl)
                    if (uriLoadedUrl.scheme == uriCandidate.scheme &&
                        uriLoadedUrl.authority == uriCandidate.authority &&
                        uriLoadedUrl.pathSegments.size >= uriCandidate.pathSegments.size
                    ) {
                        val loadedUrlPathSegments = uriLoadedUrl.pathSegments
                        val candidatePathSegments = uriCandidate.pathSegments
                        // Prefix check over the candidate's segments; the size test above keeps
                        // every index valid for the loaded list.
                        for (i in 0 until candidatePathSegments.size) {
                            if (loadedUrlPathSegments[i] != candidatePathSegments[i]) {
                                return@run true
                            }
                        }
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
            if (shouldRelease) {
                // The play icon comes back so the user can start the released stream again.
                binding.iconPlay.setVisibleOrGone(true)
                controller.run {
                    // Clearing the URL first means the next resume sees null and treats the media
                    // as not matching.
                    this.currentUrl = null
                    loadedMedia = null
                    release()
                }
            }
        }
    }

    /**
     * Registered on the controller by startPlayer and removed in onDestroyView.
     */
    private val playerListener = object : PlayerListener {
        override fun onSubtitlesTracksInfoChanged(tracks: List<Caption>) {
            super.onSubtitlesTracksInfoChanged(tracks)
            // The button is shown only when tracks exist, and captions is replaced with each new
            // list.
            binding.playerView.subtitlesButton?.visibility =
                if (tracks.isNotEmpty()) View.VISIBLE else View.GONE
            captions = tracks
        }

        override fun onBufferingChanged(isLoading: Boolean) {
            super.onBufferingChanged(isLoading)
            binding.loadingProgressBar.setVisibleOrGone(isLoading)
        }

        override fun sendStatistics(
            eid: String,
            effectType: String,
            nodeUrl: String,
            extHostname: String,
            sessionId: String,
            frameRate: String,
            itemID: Int,
            streamQuality: Int,
            latency: Int,
            bufferSize: Long,
            sessionTime: String
        ) {
            // Nothing is sent when videoId is null. The node URL and ext hostname form the source,
            // the media type is fixed as "video", sessionTime becomes a one-item list, and the
            // event is dispatched only if isValidEvent accepts it.
            navDoc.videoId?.let {
                val connectionType = NetworkUtils.connectionType()
                val playerEvent = LiveStreamEvent.PlayerEvent(
                    LiveStreamEvent.PlayerEvent.Source(nodeUrl, extHostname),
                    streamQuality,
                    latency,
                    bufferSize
                )
                val liveStreamEvent = LiveStreamEvent(
                    it,
                    "video",
                    playerEvent,
                    LiveStreamEvent.NetworkInfo(connectionType),
                    eid,
                    itemID,
                    sessionId,
                    frameRate,
                    listOf(sessionTime)
                )
                val tracker = AnalyticsTracker.instance
                if (AnalyticsTracker.isValidEvent(liveStreamEvent)) {
                    tracker.dispatch(liveStreamEvent)
                }
            }
        }

        override fun onPlaybackEvent() {
            super.onPlaybackEvent()
            // The first playback event hides both the loading spinner and the play icon.
            binding.loadingProgressBar.gone()
            binding.iconPlay.gone()
        }
    }

    private val playerViewListener = object : PlayerViewListener {
        override fun onSubtitlesClicked() {
            // Three cases. With exactly one track that is shown, track type 3 is disabled in the
            // track selector. With one track that is hidden, it is selected. With zero or several
            // tracks, the picker sheet opens.
            if (captions.size == 1 && showSubtitles) {
                (MediaRepository.getInstance()?.playbackController
                    ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")).run {
                    trackSelector.setParameters(
                        trackSelector.parameters.buildUpon()
                            .setTrackTypeDisabled(3, true).build()
                    )
                }
                showSubtitles = false
                binding.playerView.setShowSubtitles(showSubtitles)
            } else if (captions.size == 1 && !showSubtitles) {
                // The firstOrNull call cannot yield null here, because the size is one.
                captions.firstOrNull()?.let { caption ->
                    (MediaRepository.getInstance()?.playbackController
                        ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method."))
                        .selectSubtitleTrack(caption)
                }

                showSubtitles = true
                binding.playerView.setShowSubtitles(showSubtitles)
            } else {
                // The first callback receives the picked caption: if it is already selected, track
                // type 3 is disabled; otherwise that caption is selected. The second callback
                // always disables. Each path updates showSubtitles and then the player view.
                val captionsBottomSheetDialogFragment =
                    CaptionsBottomSheetDialogFragment(captions, { caption ->
                        if (caption.selected) {
                            (MediaRepository.getInstance()?.playbackController
                                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")).run {
                                trackSelector.setParameters(
                                    trackSelector.parameters.buildUpon()
                                        .setTrackTypeDisabled(3, true).build()
                                )
                            }
                            showSubtitles = false
                        } else {
                            (MediaRepository.getInstance()?.playbackController
                                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method."))
                                .selectSubtitleTrack(caption)
                            showSubtitles = true
                        }
                        binding.playerView.setShowSubtitles(showSubtitles)
                    }, {
                        (MediaRepository.getInstance()?.playbackController
                            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")).run {
                            trackSelector.setParameters(
                                trackSelector.parameters.buildUpon()
                                    .setTrackTypeDisabled(3, true).build()
                            )
                        }
                        showSubtitles = false
                        binding.playerView.setShowSubtitles(showSubtitles)
                    })
                // The activity!! call throws if the fragment is detached when the button is
                // clicked.
                captionsBottomSheetDialogFragment.show(
                    activity!!.supportFragmentManager,
                    "ModalBottomSheet"
                )
            }
        }
    }

    /**
     * Reload requests are ignored on this screen.
     */
    override fun onReloadTriggered() {}

    private fun startPlayer() {
        val controller = MediaRepository.getInstance()?.playbackController
            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
        // The listener is added before play so that callbacks fired during start-up reach it.
        controller.listeners.add(playerListener)
        controller.play(getMediaUrl())

        binding.playerView.run {
            setController(controller)
            // This reflects the tracks known right now; later changes arrive through
            // onSubtitlesTracksInfoChanged.
            subtitlesButton?.visibility = if (controller.hasTracks) View.VISIBLE else View.GONE
        }

        // Seeds captions so a click before any track callback still sees the current list.
        captions = controller.tracks
    }

    /**
     * URLs with an http, https, content, file or asset scheme are returned unchanged, and `return
     * it` exits the whole function. Otherwise the value is split on "/" with empty parts dropped,
     * and it needs exactly two parts: "/abc/index.m3u8" gives mediaUrl "abc" and m3u8
     * "index.m3u8", while "a/b/c" gives "". A null mediaUrl also yields "".
     */
    private fun getMediaUrl(): String {
        return navDoc.mediaUrl?.let {
            if (it.startsWith("http://") ||
                it.startsWith("https://") ||
                it.startsWith("content://") ||
                it.startsWith("file://") ||
                it.startsWith("asset://")
            ) {
                return it
            } else {
                val arr = it.split("/").filter { it.isNotEmpty() }
                return if (arr.size == 2) {
                    val mediaUrl = arr[0]
                    val m3u8 = arr[1]
                    // The node URL and eid of the current event are passed to the builder together
                    // with the parts.
                    val currentEvent = AppContext.current().currentEvent
                    val nodeUrl = currentEvent.nodeUrl
                    val eid = currentEvent.eid
                    // The URL builder is looked up at runtime and cached by key
                    try {
                        // "index.m3u8" uses the three-string builder; any other file name uses the
                        // four-string one, which also receives the file name.
                        if (m3u8 == "index.m3u8") {
                            // The resolved Method is stored in ClassLookup.cache under this key,
                            // so the class lookup runs only while the entry is missing.
                            var method = ClassLookup.cache[49116258]
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = (ClassLookup.resolveClass(
                                    33 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (ExpandableListView.getPackedPositionChild(0L) + 17089).toChar(),
                                    View.getDefaultSize(0, 0) + 1531
                                ) as Class<*>).getMethod(
                                    "effectTypeIsVoIP",
                                    String::class.java, String::class.java, String::class.java
                                )
                                ClassLookup.cache[49116258] = method
                            }
                            (method as Method).invoke(null, nodeUrl, eid, mediaUrl) as String
                        } else {
                            var method = ClassLookup.cache[-328289244]
                            if (method == null) {
                                val classKey = 32 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (ClassLookup.resolveClass(
                                    classKey,
                                    (17088 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                    1531 - Color.blue(0)
                                ) as Class<*>).getMethod(
                                    "effectTypeIsVoIP",
                                    String::class.java, String::class.java, String::class.java, String::class.java
                                )
                                ClassLookup.cache[-328289244] = method
                            }
                            (method as Method).invoke(null, nodeUrl, eid, mediaUrl, m3u8) as String
                        }
                    } catch (e: Throwable) {
                        // Reflection wraps the builder's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original, and errors without a cause
                        // are rethrown as they are.
                        throw e.cause ?: e
                    }
                } else ""
            }
        } ?: ""
    }

    override fun onStop() {
        super.onStop()
        // Release is skipped during configuration changes such as rotation, so the stream survives
        // and onResume can keep it when the URLs match.
        if (activity != null && activity?.isChangingConfigurations == false) {
            (MediaRepository.getInstance()?.playbackController
                ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")).run {
                currentUrl = null
                loadedMedia = null
                release()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (MediaRepository.getInstance()?.playbackController
            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")).run {
            // The listener is removed before the binding is cleared, so later player callbacks no
            // longer reach it.
            listeners.remove(playerListener)
        }
        binding.playerView.run {
            // Detaches the view from the shared controller, which outlives this view.
            setListener(null)
            setController(null)
        }
        _binding = null
    }
}
