/*
 * Hosts a live stream screen in a ComposeView, picking stream colors from the theme (contrast
 * palette or defaults) and passing a remembered screen state plus callbacks for back, finish,
 * picture-in-picture, redirects and third-party clicks into LiveStreamContent. Back handling runs
 * through a dispatcher callback bound to the view lifecycle, and a fragment lifecycle observer
 * reports foreground and background to the view model. That observer also finishes the task when
 * the screen stops while in picture-in-picture, unless the loaded stream keeps playing. The screen
 * stays awake only between onResume and onPause, and the companion builds the argument bundle read
 * back through the view model factory.
 */
package com.prirero.android.ui.livestream

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import o.AnalyticsTracker
import app.Injection as AppInjector
import o.AppTheme
import o.ModalBottomSheetValue as PrireRoUri
import shared.CustomTabArguments as CustomTabArgs
import app.DefaultLiveStreamColors
import app.LayoutState
import app.LiveStreamContent
import app.LiveStreamScreenState
import o.LiveStreamViewModel
import app.LocalAppColorScheme
import app.LocalLiveStreamColors
import common.NetworkInfoProvider as NetworkTypeProvider
import o.VirtualSessionActivity as PictureInPictureHostActivity
import app.PipExited
import com.prirero.android.R
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import kotlinx.coroutines.flow.update

class LiveStreamComposeFragment : CoreFragment() {

    override fun getViewName(): String = "livestream"

    /**
     * The factory receives this fragment and its arguments, so the bundle from liveStreamArgs
     * reaches the view model; the instance is scoped to this fragment and survives configuration
     * changes.
     */
    private val viewModel: LiveStreamViewModel by viewModels {
        LiveStreamViewModel.Factory(this, arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, and always
        // before any view exists.
        AppInjector.pictureInPictureEvents.emitAll(arrayOf(PictureInPictureActivities.VideoCall))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).also { view ->
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        view.setContent {
            AppTheme {
                val colorScheme = LocalAppColorScheme.current
                // In contrast mode the stream colors come from the contrast mode palette
                val colors =
                    if (colorScheme.isContrastMode) {
                        val helper = AppInjector.contrastModeHelper
                        val foreground1 = helper.color(ContrastModeColor.Foreground1)
                        val foreground2 = helper.color(ContrastModeColor.Foreground2)
                        val background3 = helper.color(ContrastModeColor.Background3)
                        val background4 = helper.color(ContrastModeColor.Background4)
                        // Only the first two foreground entries and both backgrounds follow the
                        // contrast palette; the third foreground is a fixed literal, and the
                        // theme's secondary becomes the primary color.
                        DefaultLiveStreamColors.copy(
                            foregroundColors = listOf(
                                Color(foreground1),
                                Color(foreground2),
                                Color(0xFFF3F3F3),
                            ),
                            backgroundColors = listOf(
                                Color(background3),
                                Color(background4),
                            ),
                            primaryColor = colorScheme.secondary,
                            secondaryColor = Color(foreground1),
                        )
                    } else {
                        // Outside contrast mode the default foreground and background lists stay
                        // as they are and only primary and secondary come from the theme.
                        DefaultLiveStreamColors.copy(
                            primaryColor = colorScheme.primary,
                            secondaryColor = colorScheme.secondary,
                        )
                    }

                // The custom Saver lets fullscreen and picture-in-picture flags outlive activity
                // recreation, such as the orientation change forced in onBackPressed.
                val screenState = rememberSaveable(saver = LiveStreamScreenState.Saver) {
                    LiveStreamScreenState()
                }
                val keyboardController = LocalSoftwareKeyboardController.current

                // This ends the whole task, not just this fragment, and does nothing once the
                // fragment is detached and activity is null.
                val onFinish: () -> Unit = {
                    activity?.finishAndRemoveTask()
                }

                // Only a PictureInPictureHostActivity can enter picture-in-picture here; any other
                // host makes this a no-op.
                val activityEnterPipMode: () -> Unit = {
                    (activity as? PictureInPictureHostActivity)?.enterPictureInPictureMode(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(Rational(16, 9))
                            .build(),
                    )
                }

                val hostActivity = LocalContext.current as? Activity

                // Order matters: fullscreen is left first without closing anything, in
                // picture-in-picture the screen only hides the keyboard, and otherwise it
                // finishes; every branch then forces portrait.
                val onBackPressed: () -> Unit = {
                    if (screenState.isFullscreen.value) {
                        screenState.isFullscreen.value = false
                    } else if (viewModel.isPipMode) {
                        keyboardController?.hide()
                    } else {
                        keyboardController?.hide()
                        onFinish()
                    }
                    hostActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                val backPressedDispatcher = requireActivity().onBackPressedDispatcher
                // A missing argument reads as false, so a callback is registered unless is_home is
                // explicitly true, leaving back to other handlers on the home screen.
                val isHome = arguments?.getBoolean("is_home", false) == true
                val dispatcher = if (isHome) null else backPressedDispatcher

                if (dispatcher != null) {
                    val owner = viewLifecycleOwner
                    // A new onBackPressed instance yields a new callback, which restarts the
                    // effect below and re-registers it.
                    val backCallback: OnBackPressedCallback.() -> Unit = remember(onBackPressed) {
                        { onBackPressed() }
                    }
                    DisposableEffect(dispatcher, owner, backCallback) {
                        // Binding to viewLifecycleOwner also drops the callback when the view is
                        // destroyed; onDispose covers leaving the composition or a key change.
                        val registered = dispatcher.addCallback(owner, true, backCallback)
                        onDispose {
                            registered.remove()
                        }
                    }
                }

                // Opens the custom tab destination with the URI as a string and no navigation
                // options.
                val onRedirect: (Uri) -> Unit = { data ->
                    findNavController().navigate(R.id.to_custom_tab, CustomTabArgs.bundleForUrl(data.toString()), null)
                }

                // Parses the string into PrireRoUri and runs the resulting function against this
                // fragment.
                val onPrireRoUrl: (String) -> Unit = { url ->
                    PrireRoUri.parse(url).toFunction().execute(this)
                }

                val onThirdPartyButtonClick: () -> Unit = {
                    val liveStreamViewModel = viewModel
                    liveStreamViewModel.liveStreamState.value.stream?.let { stream ->
                        val documentType = stream.analyticParams?.get("document_type") as? String
                        // A missing document_id becomes an empty string, while document_type may
                        // stay null.
                        val documentId = stream.analyticParams?.get("document_id") as? String ?: ""
                        val networkType: String = NetworkTypeProvider.connectionType()
                        val event = LiveStreamEvent(
                            documentId,
                            documentType,
                            LiveStreamEvent.PlayerEvent(videoTime = 0L),
                            LiveStreamEvent.NetworkInfo(networkType),
                        )
                        val analytics = liveStreamViewModel.analytics
                        // The event is sent only if a stream exists and shouldTrack accepts it;
                        // the redirect below still runs without a stream.
                        if (AnalyticsTracker.shouldTrack(event)) {
                            analytics.track(event)
                        }
                    }

                    val url = (viewModel.layoutState.value as? LayoutState.Loaded)?.url
                        ?.let { Uri.parse(it) }

                    if (url != null) {
                        // Nothing happens unless the layout is Loaded with a non-null url.
                        onRedirect(url)
                    }
                }

                // Tracks foreground/background state and closes the screen when the PiP window is dismissed
                DisposableEffect(Unit) {
                    val observer = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            super.onStart(owner)
                            viewModel.setBackgrounded(false)
                        }

                        // Backgrounded is set before the check. Example: stopping in
                        // picture-in-picture while the layout is still loading does not finish,
                        // because loaded is null.
                        override fun onStop(owner: LifecycleOwner) {
                            super.onStop(owner)
                            viewModel.setBackgrounded(true)
                            val loaded = viewModel.layoutState.value as? LayoutState.Loaded
                            if (screenState.isInPipMode.value && loaded != null && !loaded.keepsPlayingInBackground) {
                                onFinish()
                            }
                        }
                    }
                    // This is the fragment's lifecycle, not the view's, so onStart and onStop
                    // follow the fragment itself.
                    lifecycle.addObserver(observer)
                    onDispose {
                        lifecycle.removeObserver(observer)
                    }
                }

                // Every composable under LiveStreamContent reads the chosen palette through
                // LocalLiveStreamColors.
                CompositionLocalProvider(
                    LocalLiveStreamColors provides colors,
                ) {
                    LiveStreamContent(
                        viewModel,
                        screenState,
                        onBackPressed,
                        onFinish,
                        activityEnterPipMode,
                        onRedirect,
                        onPrireRoUrl,
                        onThirdPartyButtonClick,
                        hasNavIcon,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the flag is held only while the fragment is resumed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * This only reads the view model flag; it does not itself start picture-in-picture.
     */
    fun enterPipMode(): Boolean = viewModel.isPipMode

    fun exitPipMode(isInPictureInPictureMode: Boolean) {
        // Only a transition out of picture-in-picture queues PipExited; update copies the list and
        // appends, so earlier queued actions stay and the flow emits a new list.
        if (!isInPictureInPictureMode) {
            viewModel.pipActions.update { actions ->
                actions.toMutableList().apply {
                    add(PipExited)
                }
            }
        }
    }

    companion object {
        /**
         * The value stored under this key is never null, because of the empty-string fallback
         * below.
         */
        const val LIVE_STREAM_ID_KEY = "LiveStreamComposeFragment.LIVE_STREAM_ID_KEY"

        @JvmStatic
        internal fun liveStreamArgs(doc: WebViewNavDoc?): Bundle = liveStreamArgs(doc, null)

        @JvmStatic
        internal fun liveStreamArgs(navDoc: WebViewNavDoc?, liveStreamId: String?): Bundle =
            bundleOf(
                LIVE_STREAM_ID_KEY to (navDoc?.liveStreamId ?: liveStreamId ?: ""),
                "nav_doc" to navDoc,
            )
    }
}
